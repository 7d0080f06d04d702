// Stands in for Okio's BufferedSource and Buffer: little-endian reads over an InputStream, read ahead into a buffer.
package unnamed

import java.io.EOFException
import java.io.InputStream

class DataBuffer {
    /** Bytes read ahead and not consumed yet. */
    @JvmField var size: Long = 0L
    private var bytes = ByteArray(8192)
    private var start = 0

    internal fun fill(input: InputStream): Boolean {
        if (start > 0) {
            System.arraycopy(bytes, start, bytes, 0, size.toInt())
            start = 0
        }
        if (size.toInt() == bytes.size) bytes = bytes.copyOf(bytes.size * 2)
        val count = input.read(bytes, size.toInt(), bytes.size - size.toInt())
        if (count < 0) return false
        size += count
        return true
    }

    /**
     * Gives the byte as an unsigned Int from 0 to 255, unlike Okio's Buffer.readByte, which
     * returns a signed Byte.
     */
    internal fun readByte(): Int {
        if (size == 0L) throw EOFException()
        size--
        return bytes[start++].toInt() and 0xff
    }

    fun skip(byteCount: Long) {
        if (byteCount > size) throw EOFException()
        start += byteCount.toInt()
        size -= byteCount
    }
}

class ByteReader(private val input: InputStream) {
    @JvmField val buffer = DataBuffer()

    fun require(byteCount: Long) {
        while (buffer.size < byteCount) {
            if (!buffer.fill(input)) throw EOFException()
        }
    }

    fun readByte(): Byte {
        require(1)
        return buffer.readByte().toByte()
    }

    fun readShortLe(): Short {
        require(2)
        return (buffer.readByte() or (buffer.readByte() shl 8)).toShort()
    }

    fun readIntLe(): Int {
        require(4)
        return buffer.readByte() or (buffer.readByte() shl 8) or (buffer.readByte() shl 16) or (buffer.readByte() shl 24)
    }

    /** Little-endian, like every number in a zip header. */
    fun readLong(): Long = (readIntLe().toLong() and 0xffffffffL) or (readIntLe().toLong() shl 32)

    fun skip(byteCount: Long) {
        require(byteCount)
        buffer.skip(byteCount)
    }

    /**
     * Takes the count as an Int, unlike Okio's readUtf8, which takes a Long.
     */
    fun readUtf8(byteCount: Int): String {
        require(byteCount.toLong())
        return String(ByteArray(byteCount) { buffer.readByte().toByte() }, Charsets.UTF_8)
    }
}
