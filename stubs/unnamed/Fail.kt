// Stands in for the throw helpers of fontbox and TFLite support (they throw without declaring, as the Kotlin-built original did).
package unnamed

import java.io.IOException

object Fail {
    @JvmStatic fun io(message: String): Nothing = throw IOException(message)

    @JvmStatic fun ioCaused(cause: Throwable, message: String): Nothing = throw IOException(message + cause, cause)

    @JvmStatic fun illegalArgument(before: String, value: Any?, after: String): Nothing =
        throw IllegalArgumentException(before + value + after)

    @JvmStatic fun shapeMismatch(): Nothing =
        throw IllegalArgumentException("Given shape is not the same as the shape of this fixed-size buffer.")
}
