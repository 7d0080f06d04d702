// Stands in for kotlinx-coroutines' internal flow markers (NULL and UNINITIALIZED of NullSurrogate).
package unnamed

object FlowSymbols {
    /** "Nothing collected yet", told apart from a collected null. */
    @JvmField val NULL_VALUE = Any()

    /** A combine slot that has had no value yet. */
    @JvmField val UNINITIALIZED = Any()
}
