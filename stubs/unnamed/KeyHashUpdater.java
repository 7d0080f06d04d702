// Stands in for the Compose runtime's composite-key-hash update of a new node: remembers the hash and sets it on the node.
package unnamed;

public final class KeyHashUpdater {
    private KeyHashUpdater() {
    }

    public static void apply(int keyHash, UiComposer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }
}
