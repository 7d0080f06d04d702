// Stands in for CameraX's camera metadata lookup by type.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class CameraProperties {
    private final Map<Class<?>, Object> values = new LinkedHashMap<>();

    public CameraProperties(Object... values) {
        for (Object value : values) {
            this.values.put(value.getClass(), value);
        }
    }

    public Object obtainValue(Class<?> type) {
        return values.get(type);
    }
}
