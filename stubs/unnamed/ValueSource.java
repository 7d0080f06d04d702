// Stands in for a library interface that reports a value's data type; Holder3 answers the default one.
package unnamed;

public interface ValueSource {
    ValueType getDataType();
}

enum ValueType {
    DEFAULT
}

final class ValueTypes {
    static final ValueType DEFAULT = ValueType.DEFAULT;

    private ValueTypes() {
    }
}
