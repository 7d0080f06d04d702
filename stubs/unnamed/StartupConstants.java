// Stands in for the coroutine library's scheduler constants, which Defaults reads so that they are set up first.
package unnamed;

/**
 * Unlike kotlinx-coroutines, no system property can override CORE_POOL_SIZE here.
 */
public final class StartupConstants {
    /** The default dispatcher's core pool size: the processor count, at least 2. */
    public static final int CORE_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());

    private StartupConstants() {
    }
}
