// Stands in for the image loader's ComponentRegistry: the decoder factories it tries, in the order they were added.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistry {
    public final List<Object> decoders = new ArrayList<>();

    public void add(Object decoder) {
        decoders.add(decoder);
    }
}
