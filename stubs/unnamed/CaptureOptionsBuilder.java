// Stands in for CameraX's Camera2ImplConfig.Builder: capture-request options to set on a request.
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class CaptureOptionsBuilder {
    private final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();

    public <T> void setOption(CaptureRequest.Key<T> key, T value) {
        options.put(key, value);
    }

    public <T> T getOption(CaptureRequest.Key<T> key) {
        return (T) options.get(key);
    }
}
