/*
 * Tests coroutine helpers inside runBlocking: flow terminal operators, stateInScope, buffer,
 * distinctUntilChanged, collectLatest, Job lookups on contexts, startCancellable and getFuture.
 * The helpers take suspend lambdas as plain functions of a value and a continuation, so compiled
 * casts a suspend lambda to that two-argument shape. Each test builds its own flows, jobs and
 * scopes.
 */
package unnamed

import java.util.concurrent.ExecutionException
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test

class UiHelpersFlowTest {
  @Suppress("UNCHECKED_CAST")
  private fun compiled(block: suspend (Any?) -> Any?) = block as (Any?, Any?) -> Any?

  private inline fun <reified T : Throwable> thrown(block: () -> Unit): T =
    try { block(); throw AssertionError("nothing thrown") } catch (e: Throwable) { if (e is T) e else throw e }

  @Test
  fun firstElementsAndTheirAbsence() = runBlocking {
    assertEquals(2, firstMatching(flowOf(1, 2, 3), compiled { (it as Int) > 1 }))
    // A null first element comes back as null rather than being treated as absent.
    assertNull(firstElement(flowOf(null, 1)))
    val none = thrown<NoSuchElementException> { runBlocking { firstMatching(flowOf(1), compiled { false }) } }
    assertTrue(none.message!!.startsWith("Expected at least one element matching the predicate"))
    assertEquals("Expected at least one element", thrown<NoSuchElementException> { runBlocking { firstElement(emptyFlow()) } }.message)
  }

  @Test
  fun stateInScopeHoldsTheLatestValue() = runBlocking {
    val scope = CoroutineScope(coroutineContext + Job())
    val upstream = MutableSharedFlow<Any?>()
    // Eagerly starts sharing at once, and yield lets that coroutine subscribe first; a
    // MutableSharedFlow with no subscriber drops what is emitted.
    val eager = stateInScope(upstream, scope, SharingStarted.Eagerly, 0)
    yield()
    assertEquals(0, eager.value)
    upstream.emit(1); upstream.emit(2)
    assertEquals(2, eager.value)
    // Cancelling the scope stops the sharing coroutine, which would otherwise keep collecting.
    scope.cancel()
  }

  @Test
  fun bufferConflatesKeepsOrRefuses() = runBlocking {
    val fast = flow { for (i in 1..5) emit(i) }
    val seen = mutableListOf<Any?>()
    // Size -1 conflates: 1 is taken while the producer runs ahead, and during the 10 ms delay only
    // the latest value, 5, is kept.
    buffer(fast, -1)!!.collect { seen += it; delay(10) }
    assertEquals(listOf<Any?>(1, 5), seen)
    assertEquals(listOf<Any?>(1, 2, 3, 4, 5), buffer(fast, 2)!!.toList())
    val e = thrown<IllegalArgumentException> { buffer(fast, -3) }
    // -3 is neither of the negative special sizes, so buffer rejects it with this message.
    assertEquals("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was -3", e.message)
  }

  @Test
  fun collectLatestAndDistinct() = runBlocking {
    assertEquals(listOf<Any?>(1, 2, 1), distinctUntilChanged(flowOf(1, 1, 2, 2, 1)).toList())
    val state = MutableStateFlow<Any?>(1)
    // A StateFlow already skips equal values, so the same instance comes back.
    assertSame(state, distinctUntilChanged(state))
    val started = mutableListOf<Any?>()
    val finished = mutableListOf<Any?>()
    // Each new value cancels the block still running for the previous one, so all three start but
    // only 3 outlives its 50 ms delay.
    collectLatest(flowOf(1, 2, 3), compiled { started += it; delay(50); finished += it })
    assertEquals(listOf<Any?>(1, 2, 3), started)
    assertEquals(listOf<Any?>(3), finished)
  }

  @Test
  fun jobsOfContexts() {
    val e = thrown<IllegalStateException> { requireJob(EmptyCoroutineContext) }
    assertEquals("Current context doesn't contain Job in it: EmptyCoroutineContext", e.message)
    val job = Job()
    assertSame(job, requireJob(job))
    val causes = mutableListOf<Throwable?>()
    val node = object : CompletionHandlerNode() { override fun invoke(cause: Throwable?) { causes += cause } }
    // node is expected to be invoked once with the cancellation cause, as the last assert checks.
    invokeOnCompletionDefault(job, true, node, 1)
    assertTrue(isContextActive(job))
    val cause = CancellationException("stop")
    cancelContext(job, cause)
    assertFalse(isContextActive(job))
    // ensureContextActive throws the very cause that was given to cancelContext.
    assertSame(cause, thrown<CancellationException> { ensureContextActive(job) })
    assertEquals(listOf<Throwable?>(cause), causes)
  }

  @Test
  fun startCancellableReports() {
    val outcomes = mutableListOf<Result<Any?>>()
    fun completion(context: CoroutineContext) = Continuation<Any?>(context) { outcomes += it }
    val block: suspend Any?.() -> Any? = { "$this!" }
    @Suppress("UNCHECKED_CAST")
    startCancellable(block as (Any?, Any?) -> Any?, "go", completion(EmptyCoroutineContext))
    assertEquals("go!", outcomes.single().getOrNull())
    val refusing = object : CoroutineDispatcher() {
      override fun dispatch(context: CoroutineContext, block: Runnable) = throw RejectedExecutionException("closed")
    }
    // When the dispatcher refuses, the same exception is both thrown to the caller and delivered
    // to the completion as a failure.
    val e = thrown<Throwable> { startCancellable(block, "go", completion(refusing)) }
    assertSame(e, outcomes.last().exceptionOrNull())
  }

  @Test
  fun getFutureResolves() {
    // The resolver completes the future with 42, and its return value becomes the completer's tag.
    // A resolver that throws fails the future, and get wraps that in an ExecutionException.
    val done = getFuture { it.set(42); "tagged" }
    assertEquals(42, done.get())
    assertEquals("tagged", done.completer.tag)
    val failed = getFuture { throw IllegalStateException("resolver") }
    assertEquals("resolver", thrown<ExecutionException> { failed.get() }.cause!!.message)
  }
}
