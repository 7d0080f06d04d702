// Stands in for Kotlin's AutoCloseable.closeFinally, which `use` calls: a close failure joins the primary error.
package unnamed;

public final class Closeables {
    private Closeables() {
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }
}
