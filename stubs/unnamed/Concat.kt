// Stands in for a string-plus-number concatenation helper.
package unnamed

object Concat {
    @JvmStatic fun withInt(text: String, value: Int) = text + value
}
