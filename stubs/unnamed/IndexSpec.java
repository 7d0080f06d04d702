// Stands in for Room's TableInfo.Index: an index's name, uniqueness, columns and their orders.
package unnamed;

import java.util.List;

public final class IndexSpec {
    /** Room names the indices it makes with this prefix; any two such names count as one. */
    public static final String DEFAULT_PREFIX = "index_";

    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    public IndexSpec(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexSpec)) {
            return false;
        }
        IndexSpec index = (IndexSpec) other;
        if (unique != index.unique || !columns.equals(index.columns) || !orders.equals(index.orders)) {
            return false;
        }
        return name.startsWith(DEFAULT_PREFIX) ? index.name.startsWith(DEFAULT_PREFIX) : name.equals(index.name);
    }

    @Override
    public int hashCode() {
        int result = name.startsWith(DEFAULT_PREFIX) ? DEFAULT_PREFIX.hashCode() : name.hashCode();
        return ((result * 31 + (unique ? 1 : 0)) * 31 + columns.hashCode()) * 31 + orders.hashCode();
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
    }
}
