// Stands in for Room's TableInfo.Column: one column as an entity declares it or as the database reports it.
package unnamed;

import java.util.Locale;

public final class ColumnSpec {
    /** createdFrom values: the column comes from an entity, or from reading the database. */
    public static final int FROM_ENTITY = 1;
    public static final int FROM_DATABASE = 2;

    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    /** SQLite's type affinity of the declared type: INTEGER, TEXT, BLOB, REAL or NUMERIC. */
    public final String affinity;

    public ColumnSpec(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        this.affinity = affinityOf(type);
    }

    // SQLite's rules for a declared type's affinity, in their order.
    private static String affinityOf(String type) {
        if (type == null) {
            return "BLOB";
        }
        String upper = type.toUpperCase(Locale.ROOT);
        if (upper.contains("INT")) {
            return "INTEGER";
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return "TEXT";
        }
        if (upper.contains("BLOB")) {
            return "BLOB";
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return "REAL";
        }
        return "NUMERIC";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColumnSpec)) {
            return false;
        }
        ColumnSpec column = (ColumnSpec) other;
        if (primaryKeyPosition != column.primaryKeyPosition || !name.equals(column.name) || notNull != column.notNull) {
            return false;
        }
        // A default is compared only when the entity declares one, or when both sides come from the
        // same place.
        if (createdFrom == FROM_ENTITY && column.createdFrom == FROM_DATABASE && defaultValue != null
                && !defaultValue.equals(column.defaultValue)) {
            return false;
        }
        if (createdFrom == FROM_DATABASE && column.createdFrom == FROM_ENTITY && column.defaultValue != null
                && !column.defaultValue.equals(defaultValue)) {
            return false;
        }
        if (createdFrom != 0 && createdFrom == column.createdFrom
                && (defaultValue != null ? !defaultValue.equals(column.defaultValue) : column.defaultValue != null)) {
            return false;
        }
        return affinity.equals(column.affinity);
    }

    @Override
    public int hashCode() {
        return ((name.hashCode() * 31 + affinity.hashCode()) * 31 + (notNull ? 1231 : 1237)) * 31 + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + (defaultValue == null ? "undefined" : defaultValue) + "'}";
    }
}
