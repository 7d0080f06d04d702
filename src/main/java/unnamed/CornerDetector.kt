/*
 * Each call keeps no state between frames. detect shrinks the bitmap and turns it into a luma
 * array. findPage then thresholds that array with otsuThreshold, flood-fills the light regions
 * through visit, takes the diagonal extremes and scores them with quadArea. The pixel corners are
 * divided by the working size, ordered by MiscUtilsKt.orderCornersClockwise and flattened into
 * CornerResult's x, y list, which toPointList turns back into points.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Finds the four corners of a light page on a darker background. The picture is scaled down, split
 * into light and dark at Otsu's threshold, and the largest light region is taken as the page; its
 * corners are the region's extreme points along the two diagonals. The score is the share of that
 * quadrilateral the region fills.
 */
class CornerDetector {
    /**
     * The bitmap converted from the frame is the one the result carries.
     */
    fun detect(frame: CameraFrame, context: Context): CornerResult = detect(frame.toBitmap())

    fun detect(bitmap: Bitmap): CornerResult {
        // The long side is brought down to at most 200 pixels, and smaller images are not
        // enlarged; e.g. a 1000x750 frame gives a scale of 0.2 and a 200x150 working image.
        val scale = minOf(1f, WORK_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height))
        val w = maxOf(1, (bitmap.width * scale).roundToInt())
        val h = maxOf(1, (bitmap.height * scale).roundToInt())
        // Only the scaled copy is recycled, right after its pixels are read; the caller's bitmap
        // is never recycled here, since it goes into the result.
        val small = if (w != bitmap.width || h != bitmap.height) Bitmap.createScaledBitmap(bitmap, w, h, true) else bitmap
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        if (small !== bitmap) small.recycle()
        // The weights sum to 1000, so every value stays in 0..255, the range of otsuThreshold's
        // histogram.
        val luma = IntArray(pixels.size) {
            val c = pixels[it]
            ((c shr 16 and 255) * 299 + (c shr 8 and 255) * 587 + (c and 255) * 114) / 1000
        }
        val corners = findPage(luma, w, h) ?: return CornerResult(null, null, bitmap)
        val quad = corners.first
        // Dividing by the working size gives 0..1 fractions, which hold for the full-size bitmap
        // as well.
        val ordered = MiscUtilsKt.orderCornersClockwise(quad.map { PointF(it.x / w, it.y / h) }) as List<PointF>
        return CornerResult(corners.second, ordered.flatMap { listOf(it.x, it.y) }, bitmap)
    }

    /** The page's corners in pixels with its score, or null when no light page stands out. */
    private fun findPage(luma: IntArray, w: Int, h: Int): kotlin.Pair<List<PointF>, Float>? {
        val threshold = otsuThreshold(luma)
        var lightSum = 0L
        var lightCount = 0
        var darkSum = 0L
        for (v in luma) {
            if (v > threshold) { lightSum += v; lightCount++ } else darkSum += v
        }
        val darkCount = luma.size - lightCount
        if (lightCount == 0 || darkCount == 0) return null
        // The integer means must differ by at least 40; e.g. a light mean of 180 against a dark
        // mean of 150 differs by only 30, so no page is reported.
        if (lightSum / lightCount - darkSum / darkCount < MIN_CONTRAST) return null

        // The largest 4-connected light region is the page.
        val label = IntArray(luma.size)
        // visit labels each pixel as it is queued, so a pixel enters the queue at most once and a
        // queue as long as the image cannot overflow; label 0 means unvisited, and region labels
        // start at 1.
        val queue = IntArray(luma.size)
        var best = 0
        var bestSize = 0
        var next = 0
        for (start in luma.indices) {
            if (luma[start] <= threshold || label[start] != 0) continue
            next++
            var head = 0
            var tail = 0
            queue[tail++] = start
            label[start] = next
            while (head < tail) {
                val p = queue[head++]
                val x = p % w
                val y = p / w
                // The x bounds checks stop neighbours wrapping onto the row above or below.
                if (x > 0) tail = visit(p - 1, next, threshold, luma, label, queue, tail)
                if (x < w - 1) tail = visit(p + 1, next, threshold, luma, label, queue, tail)
                if (y > 0) tail = visit(p - w, next, threshold, luma, label, queue, tail)
                if (y < h - 1) tail = visit(p + w, next, threshold, luma, label, queue, tail)
            }
            // tail now equals the region's pixel count; the strict test keeps the first-found
            // region when two regions have the same size.
            if (tail > bestSize) { bestSize = tail; best = next }
        }
        // e.g. a 200x150 working image needs at least 1500 light pixels in the region.
        if (bestSize < luma.size * MIN_AREA) return null

        // Extreme pixels along the diagonals, taken at their outer pixel corners.
        var tl = 0; var br = 0; var tr = 0; var bl = 0
        var minSum = Int.MAX_VALUE; var maxSum = Int.MIN_VALUE; var minDiff = Int.MAX_VALUE; var maxDiff = Int.MIN_VALUE
        for (p in label.indices) {
            if (label[p] != best) continue
            val x = p % w
            val y = p / w
            // The strict comparisons keep the first pixel in row-major order when several pixels
            // tie.
            if (x + y < minSum) { minSum = x + y; tl = p }
            if (x + y > maxSum) { maxSum = x + y; br = p }
            if (y - x < minDiff) { minDiff = y - x; tr = p }
            if (y - x > maxDiff) { maxDiff = y - x; bl = p }
        }
        // The right and bottom corners get +1, so a solid rectangle of pixels yields a quad whose
        // area equals its pixel count; a region filling all of 200x150 scores 30000 / 30000 = 1.
        val quad = listOf(
            PointF((tl % w).toFloat(), (tl / w).toFloat()),
            PointF((tr % w + 1).toFloat(), (tr / w).toFloat()),
            PointF((br % w + 1).toFloat(), (br / w + 1).toFloat()),
            PointF((bl % w).toFloat(), (bl / w + 1).toFloat()),
        )
        val area = quadArea(quad)
        if (area < 1f) return null
        // The score is capped at 1 because the region can reach outside the quad; areas below 1
        // were already refused, so this division never divides by zero.
        val score = minOf(1f, bestSize / area)
        return if (score < MIN_SCORE) null else kotlin.Pair(quad, score)
    }

    /**
     * Returns the queue's new end, which is unchanged when p is dark or already labelled.
     */
    private fun visit(p: Int, id: Int, threshold: Int, luma: IntArray, label: IntArray, queue: IntArray, tail: Int): Int {
        if (luma[p] <= threshold || label[p] != 0) return tail
        label[p] = id
        queue[tail] = p
        return tail + 1
    }

    companion object {
        private const val WORK_SIZE = 200
        private const val MIN_CONTRAST = 40
        private const val MIN_AREA = 0.05f
        private const val MIN_SCORE = 0.85f

        /** The raw points, x, y pairs, as PointF corners. */
        @JvmStatic
        fun toPointList(points: List<*>): List<PointF> =
            points.chunked(2) { PointF((it[0] as Number).toFloat(), (it[1] as Number).toFloat()) }

        /** Otsu's threshold: the grey level that best separates the two classes of a 0..255 histogram. */
        private fun otsuThreshold(luma: IntArray): Int {
            val histogram = IntArray(256)
            for (v in luma) histogram[v]++
            val total = luma.size.toDouble()
            var sumAll = 0.0
            for (i in 0..255) sumAll += i.toDouble() * histogram[i]
            var sumDark = 0.0
            var weightDark = 0.0
            var bestVariance = -1.0
            var threshold = 0
            for (t in 0..255) {
                weightDark += histogram[t]
                // Levels below the darkest one present are skipped, and the loop stops once every
                // pixel is dark; an image of a single grey level therefore keeps threshold 0.
                if (weightDark == 0.0) continue
                val weightLight = total - weightDark
                if (weightLight == 0.0) break
                sumDark += t.toDouble() * histogram[t]
                val meanDark = sumDark / weightDark
                val meanLight = (sumAll - sumDark) / weightLight
                // This is the between-class variance up to a constant factor, which leaves the
                // best t unchanged; the strict test keeps the lowest t on ties.
                val variance = weightDark * weightLight * (meanDark - meanLight) * (meanDark - meanLight)
                if (variance > bestVariance) { bestVariance = variance; threshold = t }
            }
            return threshold
        }

        private fun quadArea(quad: List<PointF>): Float {
            var twice = 0f
            for (i in quad.indices) {
                val a = quad[i]
                val b = quad[(i + 1) % quad.size]
                // Shoelace formula: the area is half the absolute sum of the cross products of
                // consecutive corners.
                twice += a.x * b.y - b.x * a.y
            }
            return abs(twice) / 2f
        }
    }
}
