package unnamed;

import android.os.Build;

public abstract class VersionChecks {
   public static final int DEFAULT_FLAGS;

   static {
      // DEFAULT_FLAGS is always 0. The block only registers ids with the registry, each on SDK 30
      // and above.
      DEFAULT_FLAGS = 0;
      int sdk = Build.VERSION.SDK_INT;
      FlagRegistry registry = FlagRegistry.INSTANCE;
      if (sdk >= 30) {
         registry.register(30);
      }

      if (sdk >= 30) {
         registry.register(31);
      }

      if (sdk >= 30) {
         registry.register(33);
      }

      if (sdk >= 30) {
         registry.register(1000000);
      }
   }
}
