package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ParallelAwaitCoroutineTest {
    /** Runs the combine block in a scope, collecting what the combiner is called with. */
    private suspend fun combine(vararg sources: Flow<Any?>): List<List<Any?>> {
        val calls = mutableListOf<List<Any?>>()
        val combiner = { _: Any?, values: Any?, _: Any? -> calls += (values as Array<*>).toList(); Unit }
        val collector = FlowCollector<Any?> { }
        coroutineScope {
            val block = ParallelAwaitCoroutine(arrayOf(*sources), combiner, collector, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
        }
        return calls
    }

    @Test
    fun combinesOnceEverySourceHasAValue() = runBlocking {
        val calls = combine(flowOf(1), flowOf("a", "b"))
        assertEquals(listOf(1, "b"), calls.last())
        assertTrue(calls.all { it[0] == 1 })
        assertEquals(emptyList<List<Any?>>(), combine(flowOf(1), flow { }))
        assertEquals(emptyList<List<Any?>>(), combine())
        val e = runCatching { combine(flowOf(1), flow { throw IllegalStateException("source") }) }.exceptionOrNull()
        assertEquals("source", e?.message)
    }
}
