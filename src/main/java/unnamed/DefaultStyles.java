package unnamed;

public abstract class DefaultStyles {
    public static final TextStyleSpec defaultStyle;

    static {
        StyleOption option = new StyleOption(0, StyleMode.DEFAULT);
        // derived from the base style with the option above applied
        defaultStyle = TextStyleSpec.copyWith(TextStyleSpec.BASE, 0L, 0L, null, null, 0L, 0L, option, 15204351);
    }
}
