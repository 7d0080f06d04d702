// Stands in for androidx concurrent-futures' CallbackToFutureAdapter pieces (Resolver, Completer, ResolvableFuture, SafeFuture) over java.util.concurrent.CompletableFuture.
package unnamed

import java.util.concurrent.CompletableFuture

fun interface CompleterResolver {
    /** Starts the work that completes the completer; the result, if not null, tags the future. */
    fun attachCompleter(completer: FutureCompleter): Any?
}

class FutureCompleter {
    var tag: Any? = null
    var future: CompleterFuture? = null
    var cancellationFuture: SettableFuture? = null

    fun set(value: Any?): Boolean = future?.complete(value) ?: false

    fun setException(exception: Throwable): Boolean = future?.setException(exception) ?: false
}

class SettableFuture : CompletableFuture<Any?>()

class CompleterFuture(val completer: FutureCompleter) : CompletableFuture<Any?>() {
    fun setException(exception: Throwable): Boolean = completeExceptionally(exception)
}
