// Stands in for Compose UI's drawing pieces that ActionDispatcher draws with (ContentDrawScope, Stroke, Fill, Shape, CacheDrawScope, drawOutline, boxed Dp and Size, value producers) and Material 3's sheet scale and radio size, drawn on Android's Canvas.
package unnamed

import android.graphics.Paint
import kotlin.math.min

/** A draw scope that draws the content it decorates. */
interface ContentPainter : DrawScope {
    fun drawContent()
}

/** Stroke(width) with its other settings defaulted. */
class StrokeStyle(@JvmField val width: Float, miter: Float, cap: Int, join: Int, mask: Int)

/** Fill. */
object FillStyle

/** ColorProducer, and the value lambdas a layer or drawing reads when it runs. */
fun interface ValueProvider {
    fun get(): Any?
}

/** A brush producer. */
fun interface BrushProvider {
    fun get(): Any?
}

/** A node that fills its shape with the producer's current color over its content. */
class HighlightNode(@JvmField val colorProvider: ValueProvider)

/** A boxed Dp. */
class Dimension(@JvmField val value: Float)

/** A boxed Size: width in the high 32 bits, height in the low. */
data class PackedSize(@JvmField val packed: Long)

/** Shape: the outline of a size in a layout direction. */
fun interface ShapeFactory {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): FrameOutline
}

class CacheParams(private val packedSize: Long, val layoutDirection: LayoutDirection) {
    fun size(): Long = packedSize
}

/** CacheDrawScope: the size and direction a cached drawing is built for; onDrawBehind gives the block drawn behind the content. */
class DrawCacheScope(size: Long, layoutDirection: LayoutDirection) : Density {
    @JvmField
    val cacheParams = CacheParams(size, layoutDirection)

    fun onDrawBehind(block: DrawCallback): DrawBlock = block
}

/** A draw lambda as a draw block. */
class DrawCallback(kind: Int, private val block: (Any?) -> Any?) : DrawBlock {
    override fun draw(scope: DrawScope) {
        block(scope)
    }
}

object OutlineDrawing {
    /** Fills the outline's rounded bounds with a solid brush. */
    @JvmStatic
    fun drawOutline(scope: DrawScope, outline: FrameOutline, brush: Any?) {
        // Any brush but SolidFill fails the cast, and the paint is a full-alpha fill; Compose's
        // drawOutline also takes other brushes, alpha and a stroke style.
        val paint: Paint = DrawScope.paint((brush as SolidFill).color, 1f, null)
        // Every outline becomes one rounded rectangle with equal radii, where Compose draws
        // rectangles, per-corner rounded rects and generic paths.
        scope.canvas.drawRoundRect(outline.bounds, outline.cornerRadius, outline.cornerRadius, paint)
    }
}

/** The radio button's icon size in dp. */
object RadioButtonTokens {
    @JvmField
    val iconSize = 20f
}

/** A modal sheet's predictive-back scale: the layer shrinks by up to 48 dp across and 24 dp down as progress goes from 0 to 1. */
object LayerScaling {
    @JvmStatic
    fun scaleXFor(layer: GraphicsLayerScope, progress: Float): Float = scale(Velocity.getX(layer.packedSize), layer.toPx(48f), progress)

    @JvmStatic
    fun scaleYFor(layer: GraphicsLayerScope, progress: Float): Float = scale(Velocity.getY(layer.packedSize), layer.toPx(24f), progress)

    private fun scale(length: Float, maxDistance: Float, progress: Float): Float =
        if (length.isNaN() || length == 0f) 1f else 1f - min(maxDistance, length) * progress / length
}
