/*
 * Both arguments are ignored, and every call builds a new CornerDetector, so no detector is shared
 * between calls.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation

/** Makes the corner detector that an import runs its pictures through. */
class ImportTargetTask(val context: Context, completion: Continuation<*>?, kind: Int) : SuspendFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = CornerDetector()
}
