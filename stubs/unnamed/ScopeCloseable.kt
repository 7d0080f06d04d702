// Stands in for AndroidX Lifecycle's CloseableCoroutineScope, the scope behind viewModelScope: closing it cancels its job.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeCloseable(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
    override fun close() = coroutineContext.cancel()
}
