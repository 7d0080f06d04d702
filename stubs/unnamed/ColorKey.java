// Stands in for Material3's ColorSchemeKeyTokens: the colour-scheme roles that a component token names.
package unnamed;

public enum ColorKey {
    Surface, OnSurface, SurfaceContainer, OnSurfaceVariant, SecondaryContainer, OnSecondaryContainer
}
