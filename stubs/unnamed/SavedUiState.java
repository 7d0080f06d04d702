// Stands in for the Compose runtime-saveable SaveableStateHolderImpl: a child registry per key, saved when the key leaves.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SavedUiState implements SlotRenderer {
    static final int GROUP_KEY = 0x5A7E;
    public static final Saver SAVER = new Saver() {
        @Override
        public Object save(Object value) {
            return ((SavedUiState) value).saveAll();
        }

        @Override
        public Object restore(Object saved) {
            return new SavedUiState((Map) saved);
        }
    };
    /** The registry above, which decides what can be saved. */
    public SlotRegistry environment;
    private final Map<Object, Map> savedStates;
    private final Map<Object, SlotRegistry> registries = new HashMap<>();

    public SavedUiState(Map savedStates) {
        this.savedStates = savedStates == null ? new HashMap<>() : new HashMap<>(savedStates);
    }

    @Override
    public void render(Object key, ComposableLambdaHolder content, UiComposer composer, int changed) {
        composer.startMovableGroup(GROUP_KEY, key);
        Object registry = composer.rememberedValue();
        if (registry == ComposerDefaults.EMPTY) {
            if (environment != null && !environment.contains(key)) {
                throw new IllegalArgumentException("Type of the key " + key + " is not supported: it cannot be saved");
            }
            registry = new DefaultSlotRegistry(savedStates.get(key), new CanBeSavedCheck(26, environment));
            composer.updateRememberedValue(registry);
        }
        LocalsProvider.provide(StateLocals.current.provides(registry), content, composer, changed & 112);
        // Remembered after the content, so it is forgotten before the content's own savers leave.
        Object keeper = composer.rememberedValue();
        if (keeper == ComposerDefaults.EMPTY) {
            keeper = new Keeper(key, (SlotRegistry) registry);
            composer.updateRememberedValue(keeper);
        }
        composer.endGroup(false);
    }

    @Override
    public void release(Object key) {
        savedStates.remove(key);
        registries.remove(key);
    }

    /**
     * Empty snapshots are kept and an empty map is returned, unlike Compose, which drops empty
     * entries and saves null when none are left.
     */
    Map<Object, Map> saveAll() {
        Map<Object, Map> all = new HashMap<>(savedStates);
        for (Map.Entry<Object, SlotRegistry> entry : registries.entrySet()) {
            all.put(entry.getKey(), entry.getValue().snapshot());
        }
        return all;
    }

    private final class Keeper implements RememberObserver {
        private final Object key;
        private final SlotRegistry registry;

        Keeper(Object key, SlotRegistry registry) {
            this.key = key;
            this.registry = registry;
        }

        @Override
        public void onRemembered() {
            // A key already shown just has its entry replaced here, unlike Compose, which throws
            // when a key is used twice.
            savedStates.remove(key);
            registries.put(key, registry);
        }

        @Override
        public void onForgotten() {
            if (registries.get(key) == registry) {
                registries.remove(key);
                savedStates.put(key, registry.snapshot());
            }
        }
    }
}
