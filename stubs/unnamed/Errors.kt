// Stands in for kotlin-stdlib's error helpers (error, require, check) under the names the files call.
package unnamed

import android.net.Uri
import android.util.Log
import java.io.IOException

object Errors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
}

object Check {
    /**
     * Unlike require, which tests a condition first, this throws IllegalArgumentException on every
     * call.
     */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun logError(uri: Uri?, prefix: String) {
        Log.e("Check", prefix + uri)
    }
}

object Checks {
    /**
     * Likewise unlike check, it throws IllegalStateException unconditionally.
     */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object Reporter {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object CoroutineChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object ContextErrors {
    @JvmStatic fun fail(context: Any?, message: String): Nothing = throw IllegalStateException(message + context)
}

object ZipErrors {
    @JvmStatic fun error(message: String): Nothing = throw IOException(message)
}

object IoErrors {
    @JvmStatic fun fail(message: String): Nothing = throw IOException(message)
}
