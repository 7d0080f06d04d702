package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the shared default policy and config, set once at class load.
 */
public abstract class Defaults {
    public static final CoroutineDispatcher defaultPolicy = Dispatchers.getDefault();
    public static final ComposableLambdaHolder config;

    static {
        // reading this field makes sure StartupConstants is initialised first
        int value = StartupConstants.CORE_POOL_SIZE;
        config = DefaultConfig.DEFAULT_OPTIONS;
    }
}
