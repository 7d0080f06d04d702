// Stands in for the library pieces that ExportAndPickTask kinds 1, 2, 7 and 8 hand work to (a job slot, a disk cache's snapshot, the image loader's request and prewarm coroutines), whose bodies the first commit does not hold.
package unnamed

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/** The job now running for its owner (kind 1). */
class Holder {
    @JvmField val slot = AtomicReference<Job?>(null)
}

/** The job that kind 1 launches: it waits for the job it follows to end. */
class Watcher(val previous: Job?, val holder: Holder, completion: Continuation<*>?, kind: Int) : SuspendFunction2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { previous?.join() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

interface Source

/** A source whose cached entry can be read as a snapshot (kind 2). */
fun interface SnapshotSource : Source {
    fun open(): Snapshot
}

/** A read view of one cached entry: its data file. */
class Snapshot(val data: File)

/** One of the three parts of a request that kind 7 launches together; the first commit holds no body for them. */
class LoadCoroutine(val request: LoadRequest, completion: Continuation<*>?, val part: Int) : SuspendFunction2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The prewarm that kind 8 launches without waiting; the first commit holds no body for it. */
class PrewarmCoroutine(val context: Context, completion: Continuation<*>?, kind: Int) : SuspendFunction2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
