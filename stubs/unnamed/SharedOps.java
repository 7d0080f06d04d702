// Stands in for the Compose runtime's Updater.set: sets a value on the current node when it changed.
package unnamed;

public final class SharedOps {
    private SharedOps() {
    }

    public static void setNodeValue(UiComposer composer, NodeSetter setter, Object value) {
        composer.set(value, setter);
    }
}
