/*
 * Loads a picture from a content Uri at a bounded size by reading the stream twice, first for its
 * dimensions only and then for its pixels. Subsampling shrinks large images during decoding, and
 * an exact scale finishes the job. Any exception is logged and gives null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

object BitmapLoader {
    /**
     * Decodes the picture at uri so that neither side exceeds maxSize: subsampled by powers of two
     * while decoding, then scaled. Null when it cannot be read or decoded.
     */
    @JvmStatic
    fun decodeBitmap(context: Context, uri: Uri, maxSize: Int): Bitmap? {
        return try {
            val resolver = context.contentResolver
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            (resolver.openInputStream(uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
            // A missing or non-positive size means the stream is not a decodable image.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sample = 1
            // sample doubles while halving again still leaves the longest side at or above
            // maxSize. For 4000 px and maxSize 1000, sample goes 2, then 4 (4000/8 = 500 stops),
            // and decoding gives about 1000 px.
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val decoded = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
            val longest = maxOf(decoded.width, decoded.height)
            if (longest <= maxSize) return decoded
            // The remaining factor brings the longest side down to maxSize, e.g. 1500 to 1000 at
            // 0.667. maxOf(1, …) keeps a very thin image from getting a zero-length side.
            val scale = maxSize.toFloat() / longest
            val scaled = Bitmap.createScaledBitmap(
                decoded, maxOf(1, (decoded.width * scale).toInt()), maxOf(1, (decoded.height * scale).toInt()), true,
            )
            // The unscaled bitmap is recycled only when createScaledBitmap returned a new one.
            if (scaled !== decoded) decoded.recycle()
            scaled
        } catch (e: Exception) {
            Log.e("BitmapLoader", "Unable to decode $uri", e)
            null
        }
    }
}
