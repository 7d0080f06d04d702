// Stands in for the Compose runtime-saveable SaveableStateRegistry (also StateEnvironment): values saved by key and restored once.
package unnamed;

import java.util.Map;

public interface SlotRegistry {
    /** Registers producer under key; its value is taken by snapshot until the entry is unregistered. */
    SlotEntry resolve(String key, Producer producer);

    /** Whether value can be saved. */
    boolean contains(Object value);

    /** The values to save: every registered producer's value, with the restored ones not yet taken. */
    Map snapshot();

    /** Takes (once) a restored value saved under key, or null. */
    Object lookup(String key);
}
