// Stands in for Room's TableInfo: a table's columns, foreign keys and indices, compared for schema validation.
package unnamed;

import java.util.Map;
import java.util.Set;

public final class TableSpec {
    public final String name;
    public final Map<String, ColumnSpec> columns;
    public final Set<ForeignKeySpec> foreignKeys;
    /** Null when the indices could not be read; they are then left out of the comparison. */
    public final Set<IndexSpec> indices;

    public TableSpec(String name, Map<String, ColumnSpec> columns, Set<ForeignKeySpec> foreignKeys, Set<IndexSpec> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableSpec)) {
            return false;
        }
        TableSpec table = (TableSpec) other;
        if (!name.equals(table.name) || !columns.equals(table.columns) || !foreignKeys.equals(table.foreignKeys)) {
            return false;
        }
        return indices == null || table.indices == null || indices.equals(table.indices);
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + columns.hashCode()) * 31 + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
