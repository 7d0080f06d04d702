/*
 * This is a single-method interface, so any lambda taking (uri, corners) can serve as one.
 */
package unnamed

import android.net.Uri

/** Takes one imported picture with the page corners found in it, or null when none were looked for or found. */
fun interface LoadAction {
    fun onImported(uri: Uri, corners: List<*>?)
}
