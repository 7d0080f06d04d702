// Stands in for Material 3's Typography (also TypographySet): the theme's text styles.
package unnamed;

/**
 * Only labelLarge is held here; Material 3's Typography also holds display, headline, title, body
 * and the smaller label styles.
 */
public final class TypographyStyles {
    /** Typography.labelLarge. */
    public final TextStyleSpec labelStyle;

    public TypographyStyles(TextStyleSpec labelStyle) {
        this.labelStyle = labelStyle;
    }
}
