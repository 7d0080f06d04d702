// Stands in for kotlinx.collections.immutable's PersistentList: an unchangeable list changed through a builder.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public final class FrozenList extends AbstractList<Object> {
    private final Object[] items;

    public FrozenList(Collection<?> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public Builder builder() {
        return new Builder(this);
    }

    /** A changeable copy; build() freezes it into a new list. */
    public static final class Builder extends ArrayList<Object> {
        Builder(FrozenList list) {
            super(list);
        }

        public FrozenList build() {
            return new FrozenList(this);
        }
    }
}
