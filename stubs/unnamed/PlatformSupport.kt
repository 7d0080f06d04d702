// Stands in for kotlin-stdlib's platform lookups: the Android SDK level, and Throwable.addSuppressed found by reflection.
package unnamed

import java.lang.reflect.Method

object PlatformVersion {
    /** Build.VERSION.SDK_INT, or null where there is no Android SDK level to read. */
    @JvmField
    val versionNumber: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as Int?
    } catch (e: Throwable) {
        null
    }
}

object SuppressedReflection {
    @JvmField
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
}
