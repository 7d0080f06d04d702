// Stands in for a library's feature switch; off unless turned on before the settings are first read.
package unnamed;

public final class Features {
    public static volatile boolean enabled;

    private Features() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
