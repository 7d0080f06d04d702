// Stands in for the Compose runtime-saveable SaveableStateRegistry.Entry: a registration that can be withdrawn.
package unnamed;

public interface SlotEntry {
    void unregister();
}
