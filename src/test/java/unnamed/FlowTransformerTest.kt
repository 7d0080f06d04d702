/*
 * Checks FlowTransformer's constructor shapes by collecting each one into a list. The shapes are a
 * start action that emits before the upstream, a fold over a flow (kind 1), a predicate that cuts
 * the flow short, and an array of four flows joined into one value. Failing cases go through
 * failure, which returns whatever its block throws.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class FlowTransformerTest {
  /**
   * fail throws an AssertionError that this catch also takes. A block that does not throw
   * therefore returns an error with message "no failure" instead of passing. The trailing throw
   * only gives the try expression a Nothing type.
   */
  private fun failure(block: suspend () -> Unit): Throwable =
    try { runBlocking { block() }; fail("no failure"); throw AssertionError() } catch (e: Throwable) { e }

  @Test
  fun startAction() = runBlocking {
    val start: StartAction = { emit("start") }
    assertEquals(listOf("start", 1, 2), FlowTransformer(start, 0, flowOf(1, 2)).toList())
    var upstreamRan = false
    val failing: StartAction = { emit("start"); error("start failed") }
    val seen = mutableListOf<Any?>()
    // When the start action throws, the upstream is never collected. The value it emitted before
    // throwing still reaches the collector.
    val e = failure { FlowTransformer(failing, 0, flow<Any?> { upstreamRan = true }).collect { seen += it } }
    assertEquals("start failed", e.message)
    assertEquals(listOf("start"), seen)
    assertTrue(!upstreamRan)
  }

  @Test
  fun kindOneFolds() = runBlocking {
    val sum: suspend (Any?, Any?) -> Any? = { a, b -> a as Int + b as Int }
    // Outputs are running totals: 1, then 1+2=3, then 3+3=6, then 6+4=10. An empty flow yields no
    // totals at all.
    assertEquals(listOf(1, 3, 6, 10), FlowTransformer(flowOf(1, 2, 3, 4), 1, sum).toList())
    assertEquals(emptyList<Any?>(), FlowTransformer(emptyFlow<Any?>(), 1, sum).toList())
    // The string "x" reaches the cast inside sum, and the ClassCastException escapes without being
    // wrapped.
    val e = failure { FlowTransformer(flowOf(1, "x"), 1, sum).toList() }
    assertTrue(e is ClassCastException)
  }

  @Test
  fun kindTwoAborts() = runBlocking {
    val small: suspend (Any?) -> Boolean = { (it as Int) < 3 }
    // Emission stops at 3, the first item that is not below 3, so the trailing 1 is never emitted.
    assertEquals(listOf(1, 2), FlowTransformer(flowOf(1, 2, 3, 1), small).toList())
    val foreign = AbortFlowException(Any())
    // An AbortFlowException thrown by the upstream must come out as the very same instance.
    val e = failure { FlowTransformer(flow<Any?> { emit(1); throw foreign }, small).toList() }
    assertSame(foreign, e)
  }

  @Test
  fun arrayFormCombines() = runBlocking {
    val join: suspend (Any?, Any?, Any?, Any?) -> Any? = { a, b, c, d -> "$a$b$c$d" }
    val flows = arrayOf<Flow<Any?>>(flowOf("a"), flowOf("b"), flowOf("c", "C"), flowOf("d"))
    // The third flow emits twice, so the joined values can be abcd and then abCd. Only the last
    // value is pinned.
    val all = FlowTransformer(flows, 3, join).toList()
    assertEquals("abCd", all.last())
    assertTrue(all.all { it == "abcd" || it == "abCd" })
    assertEquals(emptyList<Any?>(), FlowTransformer(emptyArray<Flow<Any?>>(), 3, join).toList())
    // The second flow emits nothing, so no join is ever produced.
    assertEquals(emptyList<Any?>(), FlowTransformer(arrayOf(flowOf(1), flow { }, flowOf(3), flowOf(4)), 3, join).toList())
    val e = failure { FlowTransformer(arrayOf(flowOf(1), flow { throw IllegalStateException("source") }, flowOf(3), flowOf(4)), 3, join).toList() }
    assertEquals("source", e.message)
  }
}
