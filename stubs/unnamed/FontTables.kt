// Stands in for fontbox's TrueType table machinery (TrueTypeFont, TTFTable, TTFDataStream) and hands CFF decoding to fontbox's CFFParser.
package unnamed

import java.io.EOFException
import org.apache.fontbox.cff.CFFFont
import org.apache.fontbox.cff.CFFParser

/** The font file: its bytes and its tables by tag. */
class FontFile(@JvmField val data: ByteArray) {
    @JvmField val tables = HashMap<String, FontTable>()

    fun tableBytes(tag: String): ByteArray {
        val table = tables[tag] ?: throw EOFException("no table $tag")
        return data.copyOfRange(table.offset.toInt(), (table.offset + table.length).toInt())
    }
}

/** One table of the font: where it lies, and whether it was read. */
abstract class FontTable(@JvmField val font: FontFile) {
    @JvmField var offset = 0L
    @JvmField var length = 0L
    @JvmField var loaded = false

    abstract fun read(context: FontFile, source: FontDataStream)
}

class FontDataStream(private val data: ByteArray) {
    private var position = 0

    fun readBytes(count: Int): ByteArray {
        if (count > data.size - position) throw EOFException()
        position += count
        return data.copyOfRange(position - count, position)
    }
}

/** Gives fontbox the CFF table's bytes again when a font asks for its data. */
class CffByteSource(kind: Int, private val font: FontFile) : CFFParser.ByteSource {
    override fun getBytes(): ByteArray = font.tableBytes("CFF ")
}

class CffDecoder(kind: Int) {
    fun decode(bytes: ByteArray, source: CffByteSource): List<DecodedFont> = CFFParser().parse(bytes, source).map(::DecodedFont)
}

/** One decoded CFF font. */
class DecodedFont(@JvmField val font: CFFFont)
