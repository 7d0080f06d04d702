// Stands in for kotlin-stdlib's internal Result helpers (ResultKt.throwOnFailure, createFailure).
package unnamed;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the exception of a raw failed result; a value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The raw form of a failed result. */
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
