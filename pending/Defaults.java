package unnamed;

/**
 * Holds the shared default policy and config, set once at class load.
 */
public abstract class Defaults {
    public static final DefaultPolicy defaultPolicy = DefaultPolicy.INSTANCE;
    public static final DefaultConfig defaultConfig;

    static {
        // reading this field makes sure StartupConstants is initialised first
        int value = StartupConstants.VALUE;
        defaultConfig = DefaultConfig.INSTANCE;
    }
}
