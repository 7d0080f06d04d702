// Stands in for the Compose runtime-saveable rememberSaveable: a remembered value also restored from the registry.
package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;

public final class SaveableSupport {
    private SaveableSupport() {
    }

    /** The value saved at this place (restored through saver), or init's; saved again while remembered. */
    public static Object remember(Object[] inputs, Saver saver, Function0 init, UiComposer composer, int changed, int defaults) {
        String key = Integer.toString(composer.getCompoundKeyHash(), 36);
        SlotRegistry registry = (SlotRegistry) composer.consume(StateLocals.current);
        Object remembered = composer.rememberedValue();
        if (remembered instanceof Saved && Arrays.equals(((Saved) remembered).inputs, inputs)) {
            return ((Saved) remembered).value;
        }
        Object restored = remembered == ComposerDefaults.EMPTY && registry != null ? registry.lookup(key) : null;
        Object value = restored != null ? saver.restore(restored) : init.invoke();
        composer.updateRememberedValue(new Saved(inputs, saver, registry, key, value));
        return value;
    }

    private static final class Saved implements RememberObserver {
        final Object[] inputs;
        final Object value;
        private final Saver saver;
        private final SlotRegistry registry;
        private final String key;
        private SlotEntry entry;

        Saved(Object[] inputs, Saver saver, SlotRegistry registry, String key, Object value) {
            this.inputs = inputs;
            this.saver = saver;
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        @Override
        public void onRemembered() {
            if (registry != null) {
                // Registers without checking that the value can be saved, unlike Compose's
                // rememberSaveable, which checks canBeSaved and throws when it cannot.
                entry = registry.resolve(key, () -> saver.save(value));
            }
        }

        @Override
        public void onForgotten() {
            if (entry != null) {
                entry.unregister();
            }
        }
    }
}
