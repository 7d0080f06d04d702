// Stands in for Compose animation-core's spring(dampingRatio, stiffness, visibilityThreshold) as a spec object.
package unnamed;

public final class ModifierSupport {
    private ModifierSupport() {
    }

    public static Object springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new float[] {dampingRatio, (defaults & 2) != 0 ? 1500f : stiffness};
    }
}
