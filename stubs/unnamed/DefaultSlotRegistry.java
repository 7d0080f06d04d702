// Stands in for the Compose runtime-saveable SaveableStateRegistryImpl: restored values by key and the registered producers.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DefaultSlotRegistry implements SlotRegistry {
    private final Map<String, List<Object>> restored = new LinkedHashMap<>();
    private final Map<String, List<Producer>> producers = new LinkedHashMap<>();
    private final Function1<Object, Object> canBeSaved;

    public DefaultSlotRegistry(Map restored, Function1 canBeSaved) {
        if (restored != null) {
            for (Object e : restored.entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
                this.restored.put((String) entry.getKey(), new ArrayList<>((List<?>) entry.getValue()));
            }
        }
        this.canBeSaved = canBeSaved;
    }

    @Override
    public SlotEntry resolve(String key, Producer producer) {
        if (key.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        producers.computeIfAbsent(key, k -> new ArrayList<>()).add(producer);
        return () -> {
            List<Producer> list = producers.get(key);
            if (list != null && list.remove(producer) && list.isEmpty()) {
                producers.remove(key);
            }
        };
    }

    @Override
    public boolean contains(Object value) {
        return (Boolean) canBeSaved.invoke(value);
    }

    @Override
    public Map snapshot() {
        Map<String, List<Object>> saved = new LinkedHashMap<>(restored);
        for (Map.Entry<String, List<Producer>> entry : producers.entrySet()) {
            List<Object> values = new ArrayList<>();
            for (Producer producer : entry.getValue()) {
                Object value = producer.invoke();
                if (value != null && !contains(value)) {
                    throw new IllegalStateException(value + " cannot be saved");
                }
                values.add(value);
            }
            // The list is always stored, even a lone null, whereas Compose's registry leaves out a
            // key whose single provider gives null.
            saved.put(entry.getKey(), values);
        }
        return saved;
    }

    @Override
    public Object lookup(String key) {
        List<Object> values = restored.get(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        Object value = values.remove(0);
        if (values.isEmpty()) {
            restored.remove(key);
        }
        return value;
    }
}
