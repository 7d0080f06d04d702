// Stands in for kotlinx-coroutines' internal completion-handler pieces (JobSupport.invokeOnCompletionInternal, JobNode) and the compiled reference handler::invoke that wraps a handler.
package unnamed

import kotlinx.coroutines.DisposableHandle

/** A job that takes a handler node as it is. */
interface JobSupportBase {
    fun invokeOnCompletionInternal(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionHandlerNode): DisposableHandle
}

abstract class CompletionHandlerNode {
    abstract fun invoke(cause: Throwable?)
}

/** handler::invoke as a CompletionHandler; the reference's owner, name and signature and the last two (selector) numbers are not needed. */
class FunctionReferenceAdapter(
    arity: Int, private val receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, unused: Int, kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = (receiver as CompletionHandlerNode).invoke(cause)
}
