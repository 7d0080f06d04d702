// Stands in for Compose UI's TextStyle: the colour, size (sp), weight and line-height option of a text.
package unnamed;

public final class TextStyleSpec {
    /** TextStyle.Default: nothing set. */
    public static final TextStyleSpec BASE = new TextStyleSpec(0L, 0f, null, null);

    public final long color;
    /** Font size in sp, or 0 when not set. */
    public final float fontSize;
    public final FontWeight fontWeight;
    public final StyleOption option;

    public TextStyleSpec(long color, float fontSize, FontWeight fontWeight, StyleOption option) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.option = option;
    }

    /**
     * TextStyle.copy$default(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, option, mask):
     * a set bit of mask keeps the style's own value for that argument (bit 0 color, 1 fontSize, 2 fontWeight, 19/20 option).
     */
    public static TextStyleSpec copyWith(TextStyleSpec style, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, StyleOption option, int mask) {
        // fontFamily, letterSpacing and lineHeight are dropped here, and fontSize keeps only the
        // TextUnit's low 32 bits, so its unit is lost; Compose's copy keeps all of them.
        return new TextStyleSpec((mask & 1) != 0 ? style.color : color,
                (mask & 2) != 0 ? style.fontSize : Float.intBitsToFloat((int) fontSize),
                (mask & 4) != 0 ? style.fontWeight : (FontWeight) fontWeight,
                (mask & (3 << 19)) == (3 << 19) ? style.option : option);
    }
}
