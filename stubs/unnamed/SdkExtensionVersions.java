// Stands in for AndroidX core's SDK-extension version lookups (SdkExtensions.getExtensionVersion).
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersions {
    public static final SdkExtensionVersions INSTANCE = new SdkExtensionVersions();

    private SdkExtensionVersions() {
    }

    public int getExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
