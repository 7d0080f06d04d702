// Stands in for Compose UI's materializeModifier (also wd1.H, Strings.materialize): the stand-in's modifiers need no composing, so the modifier is used as it is.
package unnamed;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static UiModifier materializeModifier(UiComposer composer, UiModifier modifier) {
        return modifier;
    }
}
