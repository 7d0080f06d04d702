// Stands in for kotlin-stdlib's Array.fill in its compiled argument order.
package unnamed

object ArrayUtils {
    @JvmStatic
    fun fill(fromIndex: Int, toIndex: Int, value: Any?, array: Array<Any?>) = array.fill(value, fromIndex, toIndex)
}
