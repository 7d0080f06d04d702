// Stands in for the helpers of TFLite's DataType where it is held as an int (its ordinal and its name).
package unnamed;

public final class DataTypeHelpers {
    private DataTypeHelpers() {
    }

    /** The ordinal of the data type the int stands for, or -1 for an int that stands for none. */
    public static int dataTypeOrdinal(int type) {
        return type >= 0 && type < TensorType.values().length ? TensorType.values()[type].ordinal() : -1;
    }

    /** The data type's name, or the int itself for an int that stands for none. */
    public static String dataTypeLabel(int type) {
        return dataTypeOrdinal(type) == -1 ? String.valueOf(type) : TensorType.values()[type].name();
    }
}
