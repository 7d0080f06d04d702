// Stands in for the string-plus-number concatenation R8 outlined into a helper.
package unnamed

object Concat {
    @JvmStatic fun withInt(text: String, value: Int) = text + value
}
