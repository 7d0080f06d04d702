// Stands in for Material 3's LocalColorScheme (also ThemeLocals.colorScheme): the colours MaterialTheme provides.
package unnamed;

public final class ThemeLocals {
    public static final CompositionLocal colors = new CompositionLocal(ThemeColors.light());

    private ThemeLocals() {
    }
}
