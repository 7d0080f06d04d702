// Stands in for Okio's zip pieces: ZipEntry, FileMetadata, the extended-timestamp reader and the entry order.
package unnamed

import java.io.IOException

/**
 * isDirectory defaults to true here, unlike Okio's ZipEntry, where it defaults to false, so an
 * entry made without it counts as a folder.
 */
class ZipEntryRecord @JvmOverloads constructor(
    @JvmField val path: ArchivePath,
    @JvmField val isDirectory: Boolean = true,
    @JvmField val comment: String = "",
    @JvmField val compressedSize: Long = -1L,
    @JvmField val size: Long = -1L,
    @JvmField val compressionMethod: Int = -1,
    @JvmField val lastModifiedAtMillis: Long? = null,
    @JvmField val offset: Long = -1L,
) {
    @JvmField val children = ArrayList<ArchivePath>()
}

class EntryMetadata(
    @JvmField val isRegularFile: Boolean,
    @JvmField val isDirectory: Boolean,
    @JvmField val symlinkTarget: Any?,
    @JvmField val createdAt: Long?,
    @JvmField val lastModifiedAt: Long?,
    @JvmField val lastAccessedAt: Long?,
)

/** Reads the extended-timestamp extra (id 0x5455): a flag byte, then seconds for each flagged time. */
class LocalExtraHandler(
    private val source: ByteReader,
    private val modifiedAt: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val accessedAt: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val createdAt: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(headerId: Any?, dataSize: Any?): Any? {
        if (headerId as Int != 0x5455) return Unit
        val size = dataSize as Long
        if (size < 1) throw IOException("bad zip: extended timestamp extra too short")
        val flags = source.readByte().toInt() and 0xff
        val holders = listOf(modifiedAt, accessedAt, createdAt).filterIndexed { bit, _ -> flags and (1 shl bit) != 0 }
        if (size < 1L + 4L * holders.size) throw IOException("bad zip: extended timestamp extra too short")
        for (holder in holders) holder.element = source.readIntLe() * 1000L
        return Unit
    }
}

/** Orders entries by path, so that a folder comes before what it holds. */
class IndexedComparator(kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = (a as ZipEntryRecord).path.compareTo((b as ZipEntryRecord).path)
}

object Failures {
    @JvmStatic
    fun failWith(prefix: String, expected: String, middle: String, actual: String): Nothing = throw IOException(prefix + expected + middle + actual)
}
