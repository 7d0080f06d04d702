/*
 * Imports images in two stages. First the picked URIs are resolved on the IO dispatcher. Then, for
 * a multi-select with results, one CornerDetector is built on the Default dispatcher and each URI
 * is processed in turn with it. The step field records where to resume, and the nullable fields
 * hold the loop's locals while a task is suspended, so they are written before each step change.
 * The listener gets results one URI at a time in list order, and the loading flag is cleared at
 * the end.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Imports the selected image URIs, reports each one to the listener and sets an error message when nothing was imported.
class ImportImagesCoroutine(
    val inputUris: List<Uri>,
    val appContext: Context,
    val multiSelect: MutableValueState<Boolean>,
    val listener: LoadAction,
    val errorState: MutableValueState<String?>,
    val loadingState: MutableValueState<Boolean>,
    completion: Continuation<Unit>?
) : SuspendLambdaBase(2, completion), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    var pendingUris: List<Uri>? = null
    var importTarget: CornerDetector? = null
    var callback: LoadAction? = null
    var pendingContext: Context? = null
    var iterator: Iterator<Uri>? = null
    var uri: Uri? = null
    var result: Ref.ObjectRef<Any?>? = null
    var index: Int = 0
    /**
     * Resume point: 0 is the start, 1 follows URI resolution, 2 follows building the detector, and
     * 3 follows processing one URI.
     */
    var step: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p2, p1) as ImportImagesCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return ImportImagesCoroutine(
            inputUris, appContext, multiSelect, listener, errorState, loadingState,
            completion as Continuation<Unit>
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val label = this.step
        var callback = this.listener
        var context = this.appContext
        val coroutineState = COROUTINE_SUSPENDED
        var list: List<Uri>
        // Runs at most once. break@importing lets the single-select path skip the per-URI loop and
        // go straight to the final status updates.
        importing@ do {
            val index: Int
            val iterator: Iterator<Uri>
            val target: CornerDetector
            when (label) {
                0, 1 -> {
                    val loaded: Any?
                    if (label == 0) {
                        throwOnFailure(result)
                        val ioDispatcher = Dispatchers.IO
                        val task = ExportAndPickTask(this.inputUris, context, null, 9)
                        this.step = 1
                        loaded = Launcher.withContext(ioDispatcher, task, this)
                        if (loaded == coroutineState) return coroutineState
                    } else {
                        throwOnFailure(result)
                        loaded = result
                    }
                    list = loaded as List<Uri>
                    // Without multi-select, or with an empty list, each URI is reported with a
                    // null result and no detector is built. An empty list then sets the error
                    // message below.
                    if (!this.multiSelect.value || list.isEmpty()) {
                        for (u in list) {
                            callback.onImported(u, null)
                        }
                        break@importing
                    }
                    val defaultDispatcher = Dispatchers.Default
                    val task = ImportTargetTask(context, null, 1)
                    // Saved before suspending because step 2 restores the list only from this
                    // field.
                    this.pendingUris = list
                    this.step = 2
                    val created = Launcher.withContext(defaultDispatcher, task, this)
                    if (created == coroutineState) return coroutineState
                    target = created as CornerDetector
                    iterator = list.iterator()
                    index = 0
                }
                2 -> {
                    list = this.pendingUris!!
                    throwOnFailure(result)
                    target = result as CornerDetector
                    iterator = list.iterator()
                    index = 0
                }
                3 -> {
                    index = this.index
                    // Step 3 resumes after one URI's task has finished. That URI is reported
                    // first, then the loop continues with the iterator's next element.
                    val outcome = this.result!!
                    val uri = this.uri!!
                    iterator = this.iterator!!
                    context = this.pendingContext!!
                    callback = this.callback!!
                    target = this.importTarget!!
                    list = this.pendingUris!!
                    throwOnFailure(result)
                    callback.onImported(uri, outcome.element as List<Uri>?)
                }
                else -> {
                    Strings.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            while (iterator.hasNext()) {
                val u = iterator.next()
                // Uses a fresh box for each URI. The task writes its result into element, and the
                // listener gets it cast to a nullable list, so a box left unset reports null.
                val outcome = Ref.ObjectRef<Any?>()
                val defaultDispatcher = Dispatchers.Default
                val task = FetchCoroutine(context, u, target, outcome, null, 2)
                this.pendingUris = list
                this.importTarget = target
                this.callback = callback
                this.pendingContext = context
                this.iterator = iterator
                this.uri = u
                this.result = outcome
                this.index = index
                this.step = 3
                // If the task completes without suspending, the URI is reported right here.
                // Otherwise the same report happens in step 3 after resuming.
                if (Launcher.withContext(defaultDispatcher, task, this) == coroutineState) return coroutineState
                callback.onImported(u, outcome.element as List<Uri>?)
            }
        } while (false)
        // Checks the resolved list, not inputUris, so the error appears when resolution yields
        // nothing even though URIs were selected.
        if (list.isEmpty()) {
            this.errorState.value = "Unable to import selected images."
        }
        this.loadingState.value = false
        return Unit
    }
}
