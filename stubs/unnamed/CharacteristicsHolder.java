// Stands in for CameraX's CameraCharacteristicsCompat, over the platform characteristics.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsHolder {
    public final CameraCharacteristics characteristics;

    public CharacteristicsHolder(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
