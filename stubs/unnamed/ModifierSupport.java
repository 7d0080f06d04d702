// Stands in for Compose animation-core's spring(dampingRatio, stiffness, visibilityThreshold) as a spec object, and Compose UI's clip (also SharedUtils.clip; views are not clipped to the shape, so the modifier stays as it is).
package unnamed;

public final class ModifierSupport {
    private ModifierSupport() {
    }

    public static UiModifier clip(UiModifier modifier, RoundedShape shape) {
        return modifier;
    }

    public static Object springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // Mask bit 1's damping default and visibilityThreshold are dropped here; Compose's spring
        // applies both.
        return new float[] {dampingRatio, (defaults & 2) != 0 ? 1500f : stiffness};
    }
}
