// Stands in for Compose UI's LayoutDirection (also LayoutDirectionKind, LayoutDirectionMode).
package unnamed;

public enum LayoutDirection {
    Ltr,
    Rtl
}
