/*
 * ThumbnailLoader fills thumbnail from an LruCache of 32 bitmaps that is shared by all loaders. It
 * decodes and warps a picture on the IO dispatcher only when the cache has no entry for it.
 * ScaleLayerBlock turns a thumbnail's drag state into layer transforms, and PageClick turns its
 * index into a callback. PageThumbnailItemRestart runs PageThumbnailItem again with its arguments.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.LruCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The lambdas that MiscUtilsKt's page thumbnail launches, lays out, clicks and restarts with.

/**
 * Loads a page's thumbnail: the picture decoded at most [THUMBNAIL_SIZE] px, cut to its corners, kept under cacheKey
 * (the uri and the corners' hash). A picture that cannot be read sets loadFailed.
 */
class ThumbnailLoader(
    val cacheKey: String,
    val uriString: String,
    val corners: List<*>,
    val uri: Uri,
    val thumbnail: MutableValueState<Any?>,
    val context: Context,
    val loadFailed: MutableValueState<Any?>,
    val completion: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val bitmap = cache.get(cacheKey) ?: withContext(Dispatchers.IO) {
            // When warpBitmapToQuad returns null, the unwarped decode is used instead, so a failed
            // warp still gives a thumbnail.
            BitmapLoader.decodeBitmap(context, uri, THUMBNAIL_SIZE)?.let { MiscUtilsKt.warpBitmapToQuad(it, corners) ?: it }
        }
        if (bitmap == null) {
            loadFailed.value = true
            return
        }
        // A cache hit is stored again too, which makes that entry the most recently used in the
        // LruCache.
        cache.put(cacheKey, bitmap)
        thumbnail.value = BitmapWrapper(bitmap)
    }

    companion object {
        const val THUMBNAIL_SIZE = 240
        /**
         * The limit of 32 counts entries, not bytes, since sizeOf is not overridden. The least
         * recently used bitmap is dropped first.
         */
        private val cache = LruCache<String, Bitmap>(32)
    }
}

/** The layer of a page while it is dragged: moved along the row by the drag offset and slightly enlarged. */
class ScaleLayerBlock(val dragOffset: Float, val isDragging: Boolean) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val layer = scope as GraphicsLayerScope
        if (isDragging) {
            layer.setTranslationX(dragOffset)
            // Both axes grow by 5%, so a 100 px thumbnail is drawn 105 px wide while dragged.
            layer.setScaleX(1.05f)
            layer.setScaleY(1.05f)
            layer.setShadowElevation(8.0f)
        }
        return kotlin.Unit
    }
}

/** Calls callback(index): kind 0 is the page's click, kind 1 its remove button. */
class PageClick(val index: Int, val kind: Int, val callback: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}

class PageThumbnailItemRestart(
    val page: PageItem,
    val index: Int,
    val isDragging: Boolean,
    val dragOffset: Float,
    val isSelected: Boolean,
    val onClick: (Any?) -> Any?,
    val onRemove: (Any?) -> Any?,
    val sharedScope: SharedScope?,
    val animatedScope: AnimatedScope?,
    val keyOf: (Any?) -> Any?,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        MiscUtilsKt.PageThumbnailItem(
            page, index, isDragging, dragOffset, isSelected, onClick, onRemove, sharedScope, animatedScope, keyOf,
            composer as UiComposer, changed or 1,
        )
        return kotlin.Unit
    }
}
