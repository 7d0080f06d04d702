// Stands in for Material 3's ColorScheme (also ColorPalette): the theme's colours, packed as Compose colours.
package unnamed;

public final class ThemeColors {
    public final long primary;
    /** The highlight colour (a selected item's border). */
    public final long accent;
    public final long outline;
    public final long labelColor;
    /** ColorScheme.onSurfaceVariant: the icons' tint. */
    public final long onSurfaceVariant;

    public ThemeColors(long primary, long accent, long outline, long labelColor, long onSurfaceVariant) {
        this.primary = primary;
        this.accent = accent;
        this.outline = outline;
        this.labelColor = labelColor;
        this.onSurfaceVariant = onSurfaceVariant;
    }

    /** Material 3's light baseline scheme. */
    public static ThemeColors light() {
        return new ThemeColors(ColorValues.pack(0xFF6750A4), ColorValues.pack(0xFF6750A4), ColorValues.pack(0xFF79747E),
                ColorValues.pack(0xFF1D1B20), ColorValues.pack(0xFF49454F));
    }
}
