/*
 * Checks each kind of DispatchTask: run() branches on the integer kind and either reads, calls or
 * resumes the target object. Most kinds are checked synchronously. Kinds 7 and 15 resume
 * coroutines, so that test starts async blocks UNDISPATCHED, which makes them suspend and register
 * before the task runs.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
  /**
   * Builds and runs one task, returning whatever run() produces for that kind.
   */
  private fun run(kind: Int, target: Any?) = DispatchTask(kind, target).run()

  @Test
  fun plainKindsReadOrCallTheirTarget() {
    // Kind 2 gives the list's size.
    assertEquals(3, run(2, listOf(1, 2, 3)))
    class StubHandle(val closed: Boolean, val failed: Boolean) : Handle {
      override fun isClosed() = closed
      override fun isFailed() = failed
    }
    // Kind 4 reports the wrapped handle's closed flag; the failed flag does not change the result.
    assertEquals(listOf(true, false, true), listOf(StubHandle(false, false), StubHandle(true, false), StubHandle(true, true)).map { run(4, TransactionHandle(it)) })
    var stops = 0
    assertEquals(Unit, run(5, SimpleWorkers { stops++ }))
    assertEquals(1, stops)
    assertEquals("found k", run(6, StoreLookup({ "found $it" }, "k")))
    val frame = AnchorFrame { f, content -> listOf(f, content) }
    // Kind 8 fails until content is set, and then calls the frame's lambda with the frame and its
    // content.
    try { run(8, frame); fail() } catch (e: IllegalStateException) { assertEquals("Value should be initialized", e.message) }
    frame.content = "c"
    assertEquals(listOf(frame, "c"), run(8, frame))
    val fallback = StateFallback()
    assertSame(fallback, (run(10, fallback) as FallbackState).fallback)
    assertEquals("same", run(12, "same"))
    assertEquals("boom", run(13, ChangeSink().apply { thrown = "boom" }))
    // Kind 9 gives null when the owner writes nothing into the Bundle, and the Bundle itself once
    // a key has been written.
    assertNull(run(9, SavedStateOwner { }))
    assertEquals("v", (run(9, SavedStateOwner { it.putString("k", "v") }) as android.os.Bundle).getString("k"))
    var cancels = 0
    run(14, ResultChannel({ true }, { cancels++ }))
    run(14, ResultChannel({ false }, null))
    run(14, ResultChannel({ false }, { cancels++ }))
    // Exactly one of the two callbacks supplied runs, and a null callback is skipped without
    // error.
    assertEquals(1, cancels)
  }


  @Test
  fun frameAndDialogContinuations() = runBlocking {
    val recomposer = RecomposerCore()
    val frame = async(start = CoroutineStart.UNDISPATCHED) { recomposer.awaitFrame() }
    // Kind 7 resumes the pending frame awaiter, so its await completes with Unit.
    run(7, recomposer)
    assertEquals(Unit, frame.await())
    recomposer.state.value = RecomposerState.ShuttingDown
    recomposer.cause = IllegalStateException("closed")
    // Once shutting down, kind 7 throws a CancellationException whose cause is the recomposer's
    // stored cause.
    try { run(7, recomposer); fail() } catch (e: CancellationException) {
      assertEquals("Recomposer shutdown; frame clock awaiter will never resume", e.message)
      assertSame(recomposer.cause, e.cause)
    }
    lateinit var ref: DialogRef
    val dialog = async(start = CoroutineStart.UNDISPATCHED) {
      suspendCancellableCoroutine<Any?> { ref = DialogRef(CancellableContinuationImpl(it)) }
    }
    // Kind 15 returns true even when run twice, and the dialog's continuation receives Dismissed.
    assertEquals(true, run(15, ref))
    assertEquals(true, run(15, ref))
    assertEquals(DismissOutcome.Dismissed, dialog.await())
  }

}
