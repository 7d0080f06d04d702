/*
 * Runs one detection step of an import and returns Unit. The picture at uri is decoded with a size
 * limit of DETECT_SIZE and passed to the detector, then the bitmap is recycled. Any points found
 * are converted by toPointList and stored in outcome, which the caller reads after this returns.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Decodes one imported picture and puts the page corners the detector finds in it into outcome (null when none). */
class FetchCoroutine(
    val context: Context,
    val uri: Uri,
    val detector: CornerDetector,
    val outcome: Ref.ObjectRef<Any?>,
    completion: Continuation<*>?,
    kind: Int,
) : SuspendFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // If the picture cannot be decoded, this returns before outcome is touched, so outcome
        // keeps whatever value it already held.
        val bitmap = BitmapLoader.decodeBitmap(context, uri, DETECT_SIZE) ?: return Unit
        val points = detector.detect(bitmap).points
        bitmap.recycle()
        outcome.element = points?.let { CornerDetector.toPointList(it) }
        return Unit
    }

    private companion object {
        const val DETECT_SIZE = 800
    }
}
