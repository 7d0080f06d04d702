// Stands in for TFLite support's TensorBuffer: a typed, shaped buffer in native byte order.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class TensorData {
    private final TensorType type;
    public boolean dynamic;
    public int[] shape;
    public int flatSize;
    public ByteBuffer buffer;

    private TensorData(TensorType type) {
        this.type = type;
    }

    /** A buffer whose shape follows what is loaded; type is a TensorType ordinal. */
    public static TensorData createDynamic(int type) {
        TensorData data = new TensorData(TensorType.values()[type]);
        data.dynamic = true;
        data.resize(new int[]{0});
        return data;
    }

    public static int computeFlatSize(int[] shape) {
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        return size;
    }

    public TensorType getDataType() {
        return type;
    }

    public int getTypeSize() {
        return type.byteSize;
    }

    /** Only float buffers take a float array here. */
    public void loadArray(float[] values, int[] newShape) {
        // Other types throw here; TFLite's uint8 TensorBuffer also takes a float array and
        // converts each value.
        if (type != TensorType.FLOAT32) {
            throw new IllegalStateException("loadArray(float[]) needs a FLOAT32 buffer, not " + type);
        }
        if (values.length != computeFlatSize(newShape)) {
            throw new IllegalArgumentException("The size of the array to be loaded does not match the specified shape.");
        }
        resize(newShape);
        buffer.rewind();
        buffer.asFloatBuffer().put(values);
    }

    private void resize(int[] newShape) {
        for (int dim : newShape) {
            if (dim < 0) {
                throw new IllegalArgumentException("Values in TensorBuffer shape should be non-negative.");
            }
        }
        if (!dynamic && !Arrays.equals(newShape, shape)) {
            Fail.shapeMismatch();
        }
        shape = newShape.clone();
        flatSize = computeFlatSize(newShape);
        // Always allocates a new buffer here; TFLite's TensorBuffer keeps its buffer when the flat
        // size is unchanged.
        buffer = ByteBuffer.allocateDirect(flatSize * type.byteSize).order(ByteOrder.nativeOrder());
    }
}
