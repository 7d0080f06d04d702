package unnamed;

import android.os.Build;

public abstract class VersionChecks {
   public static final int DEFAULT_FLAGS;

   static {
      // DEFAULT_FLAGS is always 0. The block only looks up SDK extension versions, each on SDK 30
      // and above.
      DEFAULT_FLAGS = 0;
      int sdk = Build.VERSION.SDK_INT;
      SdkExtensionVersions extensions = SdkExtensionVersions.INSTANCE;
      if (sdk >= 30) {
         extensions.getExtensionVersion(30);
      }

      if (sdk >= 30) {
         extensions.getExtensionVersion(31);
      }

      if (sdk >= 30) {
         extensions.getExtensionVersion(33);
      }

      if (sdk >= 30) {
         extensions.getExtensionVersion(1000000);
      }
   }
}
