// Stands in for kotlin-stdlib helpers under the names the zip code calls them by (contains, endsWith, mapCapacity, putAll, sortedWith, checkRadix).
package unnamed

object TextSearch {
    @JvmStatic fun containsChar(text: String, char: Char) = text.contains(char)
}

object Suffixes {
    @JvmStatic fun endsWith(text: String, suffix: String, ignoreCase: Boolean) = text.endsWith(suffix, ignoreCase)
}

object Concat {
    @JvmStatic fun withInt(text: String, value: Int) = text + value
}

object MapSupport {
    @JvmStatic fun capacityFor(expectedSize: Int) = if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
    @JvmStatic fun putAll(map: MutableMap<Any?, Any?>, pairs: Array<Pair<Any?, Any?>>) = map.putAll(pairs)
}

object Sorting {
    @JvmStatic fun sortedWith(items: Iterable<Any?>, comparator: Comparator<Any?>) = items.sortedWith(comparator)
}

object RadixChecks {
    @JvmStatic fun check(radix: Int): Int {
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range 2..36" }
        return radix
    }
}
