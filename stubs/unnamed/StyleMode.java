// Stands in for Compose UI's LineHeightStyle.Trim modes.
package unnamed;

public enum StyleMode {
    /**
     * One value here; Compose's LineHeightStyle.Trim has FirstLineTop, LastLineBottom, Both and
     * None.
     */
    DEFAULT
}
