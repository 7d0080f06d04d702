/*
 * Exercises small coroutine and shared-flow helpers directly: a delayed runnable wrapper, slot
 * release in a ring buffer, the continuation that resumes a shared-flow collector, a call helper
 * that drops a suspend block's result, and the kind-based dispatch of a processor block. The flow
 * tests run under runBlocking and use yield to let the launched collector subscribe before values
 * are emitted.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.FlowCollector
import org.junit.Assert.*
import org.junit.Test

class CoroutineInternalsTest {
  @Test
  fun delayedRunnable() {
    var runs = 0
    val runnable = object : Runnable {
      override fun run() { runs++ }
      override fun toString() = "job"
    }
    // Running the wrapper runs the wrapped task once, and toString puts the delay in nanos before
    // the wrapped task's own toString.
    val task = DelayedRunnable(runnable, 5L)
    task.run()
    assertEquals(1, runs)
    assertEquals("Delayed[nanos=5]job", task.toString())
  }

  @Test
  fun bufferSlotReleaser() {
    // Capacity 4 with head 2 and size 3 uses slots 2, 3 and 0; logical index 3 maps to slot 3, and
    // logical index 4 wraps to slot 0.
    val buffer = SlotBuffer(4).apply { head = 2; size = 3 }
    val first = BufferSlotReleaser(buffer, 3, "a", null)
    val last = BufferSlotReleaser(buffer, 4, "b", null)
    buffer.slots[2] = "value"; buffer.slots[3] = first; buffer.slots[0] = last
    // Releasing an entry that is not the last one only marks its slot empty, so size stays 3.
    first.dispose()
    assertSame(SlotArrays.EMPTY_SLOT, buffer.slots[3])
    assertEquals(3, buffer.size)
    // Releasing the last entry trims it and the empty slot before it, so size drops from 3 to 1
    // and only "value" is left.
    last.dispose()
    assertEquals(1, buffer.size)
    assertArrayEquals(arrayOf<Any?>(null, null, "value", null), buffer.slots)
  }

  @Test
  fun resumeContinuation() = runBlocking {
    val owner = SharedFlowImpl(0, 4)
    val seen = mutableListOf<Any?>()
    val collector = FlowCollector<Any?> { seen += it }
    var ended: Throwable? = null
    val job = launch {
      try {
        // Collects with the raw continuation, so collection only ends when the job is cancelled,
        // with a CancellationException.
        suspendCoroutineUninterceptedOrReturn<Any?> { SharedFlowImpl.collect(owner, collector, it) }
      } catch (e: Throwable) { ended = e }
    }
    // Lets the collector subscribe first; with no replay, values emitted before it subscribes
    // would be lost.
    yield()
    owner.flow.emit(1); owner.flow.emit(2); yield()
    job.cancel(); job.join()
    assertEquals(listOf<Any?>(1, 2), seen)
    assertTrue(ended is CancellationException)

    var outcome: Result<Any?>? = null
    val completion = Continuation<Any?>(EmptyCoroutineContext) { outcome = it }
    val frame = ResumeContinuation(owner, completion)
    val failure = IllegalStateException("emitter failed")
    // A failure passed to the resume frame goes straight on to the completion unchanged.
    frame.resumeWith(Result.failure(failure))
    assertSame(failure, outcome?.exceptionOrNull())
    // With a collector set, a successful resume goes back to collecting, so a later tryEmit still
    // reaches the same list.
    val resumed = ResumeContinuation(owner, completion).apply { this.collector = collector }
    resumed.resumeWith(Result.success(Unit))
    owner.flow.tryEmit(3)
    assertEquals(listOf<Any?>(1, 2, 3), seen)
  }

  @Test
  fun suspendContinuationState() = runBlocking {
    val seen = mutableListOf<Any?>()
    // The block suspends at yield before it records its argument, so the result check covers the
    // suspending path; its "dropped" return value is discarded and Unit comes back.
    val block: suspend (Any?) -> Any? = { yield(); seen += it; "dropped" }
    assertEquals(Unit, suspendCoroutineUninterceptedOrReturn<Any?> { SuspendCalls.callAndDrop(block, "a", it) })
    assertEquals(listOf<Any?>("a"), seen)
    // An exception thrown after the block has suspended still reaches the caller.
    val failing: suspend (Any?) -> Any? = { yield(); throw IllegalArgumentException("late") }
    val e = runCatching { suspendCoroutineUninterceptedOrReturn<Any?> { SuspendCalls.callAndDrop(failing, "b", it) } }
    assertEquals("late", e.exceptionOrNull()?.message)
  }

  @Test
  fun processorOperationBlock() = runBlocking {
    val runs = mutableListOf<String>()
    val processor = object : Processor(0, 0, 0) {
      override fun process(args: OperationArgContainer?, applier: Applier?, writer: SlotWriter?, sink: RememberManager?, options: OperationErrorContext?) {}
      override fun onPrimary() { runs += "primary" }
      override fun onSecondary() { runs += "secondary" }
    }
    // Kind 0 runs the primary hook, and any other kind, both 1 and 7 here, runs the secondary one.
    for (kind in listOf(0, 1, 7)) ProcessorOperationBlock(processor, kind).invoke(this)
    assertEquals(listOf("primary", "secondary", "secondary"), runs)
  }
}
