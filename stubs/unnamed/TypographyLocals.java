// Stands in for Material 3's LocalTypography (also TypeLocals.typography).
package unnamed;

public final class TypographyLocals {
    /**
     * Only size and weight are set here; Material 3's labelLarge also sets line height and letter
     * spacing.
     */
    public static final CompositionLocal typography = new CompositionLocal(
            new TypographyStyles(new TextStyleSpec(0L, 14f, FontWeight.Medium, null)));

    private TypographyLocals() {
    }
}
