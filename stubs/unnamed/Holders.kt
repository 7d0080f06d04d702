// Stands in for Kotlin's Ref.LongRef/BooleanRef/ObjectRef under the names the zip code uses (field `value`).
package unnamed

class LongHolder {
    @JvmField var value: Long = 0L
}

class FlagHolder {
    @JvmField var value: Boolean = false
}

class ObjectHolder {
    @JvmField var value: Any? = null
}
