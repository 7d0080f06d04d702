// Stands in for Compose UI's GraphicsLayerImpl companion: the layers' shared defaults.
package unnamed;

public final class LayerDefaults {
    public static final LayerDefaults DEFAULT = new LayerDefaults();
    /** The default camera distance, in dp. */
    public final float cameraDistance = 8f;

    private LayerDefaults() {
    }
}
