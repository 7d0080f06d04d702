// Stands in for AndroidX core's SDK-extension version lookups (SdkExtensions.getExtensionVersion).
package unnamed;

import android.os.ext.SdkExtensions;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    private FlagRegistry() {
    }

    public int register(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
