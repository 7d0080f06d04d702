/*
 * Builds one shared ConfigSettings when the class loads, creating its pool only when
 * Features.isEnabled() returns true.
 */
package unnamed;

public final class DefaultConfigHolder {
   public static final ConfigSettings config;

   static {
      ConfigSettings settings = new ConfigSettings(10, false);
      settings.pool = Features.isEnabled() ? settings.createPool() : null;
      config = settings;
   }
}
