package unnamed

import android.net.Uri

/** One captured page: its picture, its four corners (0..1), quarter turns to rotate and colour preset. */
data class PageItem(
    @JvmField val uri: Uri,
    @JvmField val corners: List<*>,
    @JvmField val rotation: Int,
    @JvmField val filterPreset: Int,
)
