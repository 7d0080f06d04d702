// Stands in for TFLite's DataType: the element types a tensor buffer can hold, in TFLite's order.
package unnamed;

public enum TensorType {
    FLOAT32(4), INT32(4), UINT8(1), INT64(8), STRING(-1), BOOL(1), INT16(2), INT8(1);

    final int byteSize;

    TensorType(int byteSize) {
        this.byteSize = byteSize;
    }
}
