// Stands in for CameraX's ImageProxy.PlaneProxy: one plane of an image, its buffer and strides.
package unnamed;

import java.nio.ByteBuffer;

public interface PlaneSource {
    ByteBuffer getPlaneBuffer();

    int getRowStride();

    int getPixelStride();
}
