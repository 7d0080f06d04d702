// Stands in for Okio's Path and String.toPath: slash-separated paths inside an archive.
package unnamed

class ArchivePath private constructor(private val text: String) : Comparable<ArchivePath> {
    fun resolve(child: String): ArchivePath = PathParser.parse(if (text.endsWith("/")) text + child else "$text/$child", false)

    /** The enclosing folder; null for the root or a single relative name. */
    fun parent(): ArchivePath? {
        if (text == "/") return null
        val slash = text.lastIndexOf('/')
        return when {
            slash < 0 -> null
            slash == 0 -> ArchivePath("/")
            else -> ArchivePath(text.substring(0, slash))
        }
    }

    override fun compareTo(other: ArchivePath) = text.compareTo(other.text)
    override fun equals(other: Any?) = other is ArchivePath && other.text == text
    override fun hashCode() = text.hashCode()
    override fun toString() = text

    companion object {
        internal fun of(absolute: Boolean, segments: List<String>) =
            ArchivePath(segments.joinToString("/", if (absolute) "/" else ""))
    }
}

object PathParser {
    /** Drops empty and "." segments; with normalize, ".." also removes the segment before it. */
    @JvmStatic
    fun parse(text: String, normalize: Boolean): ArchivePath {
        val segments = ArrayList<String>()
        for (segment in text.split('/')) {
            when {
                segment.isEmpty() || segment == "." -> {}
                normalize && segment == ".." && segments.isNotEmpty() && segments.last() != ".." -> segments.removeAt(segments.size - 1)
                else -> segments.add(segment)
            }
        }
        return ArchivePath.of(text.startsWith("/"), segments)
    }
}
