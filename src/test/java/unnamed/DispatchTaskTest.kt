package unnamed

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private fun run(kind: Int, target: Any?) = DispatchTask(kind, target).run()

    @Test
    fun plainKindsReadOrCallTheirTarget() {
        assertEquals(3, run(2, listOf(1, 2, 3)))
        class H(val closed: Boolean, val failed: Boolean) : Handle {
            override fun isClosed() = closed
            override fun isFailed() = failed
        }
        assertEquals(listOf(true, false, true), listOf(H(false, false), H(true, false), H(true, true)).map { run(4, TransactionHandle(it)) })
        var stops = 0
        assertEquals(Unit, run(5, SimpleWorkers { stops++ }))
        assertEquals(1, stops)
        assertEquals("found k", run(6, StoreLookup({ "found $it" }, "k")))
        val frame = AnchorFrame { f, content -> listOf(f, content) }
        try { run(8, frame); fail() } catch (e: IllegalStateException) { assertEquals("Value should be initialized", e.message) }
        frame.content = "c"
        assertEquals(listOf(frame, "c"), run(8, frame))
        val fallback = StateFallback()
        assertSame(fallback, (run(10, fallback) as InChunk).fallback)
        assertEquals("same", run(12, "same"))
        assertEquals("boom", run(13, ChangeSink().apply { thrown = "boom" }))
        var cancels = 0
        run(14, ResultChannel({ true }, { cancels++ }))
        run(14, ResultChannel({ false }, null))
        run(14, ResultChannel({ false }, { cancels++ }))
        assertEquals(1, cancels)
    }

    @Test
    fun databaseKindsOpenInMemoryAndThroughTheHelper() {
        val memory = run(1, HexTable(0)) as SQLiteDatabase
        assertEquals(":memory:", memory.path)
        memory.close()
        val created = mutableListOf<String>()
        val callback = object : HelperCallback(3) {
            override fun onCreate(db: DatabaseWrapper) { created += "v" + db.database.version }
            override fun onUpgrade(db: DatabaseWrapper, oldVersion: Int, newVersion: Int) {}
        }
        val config = HelperConfig(RuntimeEnvironment.getApplication(), "helper.db", callback)
        config.writeAheadLoggingEnabled = true
        val helper = run(3, config) as DatabaseOpenHelper
        val db = helper.writableDatabase
        assertTrue(db.isWriteAheadLoggingEnabled)
        assertEquals(listOf("v0"), created)
        assertEquals(3, db.version)
        helper.close()
    }

    @Test
    fun savedStateBundleIsNullWhenNothingWasSaved() {
        assertNull(run(9, LoadNext { }))
        val bundle = run(9, LoadNext { it.putString("key", "value") }) as android.os.Bundle
        assertEquals("value", bundle.getString("key"))
    }

    @Test
    fun frameAndDialogContinuationsResumeOnceOrFailOnShutdown() = runBlocking {
        val recomposer = RecomposerCore()
        val frame = async(start = CoroutineStart.UNDISPATCHED) { recomposer.awaitFrame() }
        assertEquals(Unit, run(7, recomposer))
        assertEquals(Unit, frame.await())
        assertEquals(Unit, run(7, recomposer))
        recomposer.state.value = RecomposerState.ShuttingDown
        recomposer.cause = IllegalStateException("closed")
        try { run(7, recomposer); fail() } catch (e: CancellationException) {
            assertEquals("Recomposer shutdown; frame clock awaiter will never resume", e.message)
            assertSame(recomposer.cause, e.cause)
        }
        lateinit var ref: DialogRef
        val dialog = async(start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<Any?> { ref = DialogRef(ChannelImpl(it)) }
        }
        assertEquals(true, run(15, ref))
        assertEquals(true, run(15, ref))
        assertEquals(DismissOutcome.Dismissed, dialog.await())
    }

    @Test
    fun snapshotObserverNotifiesEachInvalidatedScopeOnce() {
        val queries = QueryList()
        val notified = mutableListOf<Any?>()
        val scope = ObservedScope({ notified += it }, 15)
        queries.scopes.add(scope)
        for (i in 0 until 12) scope.observe("state$i", "scope$i")
        scope.observe("shared", "scopeA"); scope.observe("shared", "scopeB")
        queries.notifyChanges(setOf("state3", "state11", "shared", "unread"))
        assertEquals(Unit, run(99, queries))
        assertEquals(setOf("scope3", "scope11", "scopeA", "scopeB"), notified.toSet())
        assertEquals(4, notified.size)
        run(99, queries)
        assertEquals(4, notified.size)
    }

    @Test
    fun activityKindsReportDrawnAndAddALifecycleObserver() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).create()
        val activity = controller.get()
        assertNull(run(0, activity))
        assertEquals(Unit, run(11, activity))
        val observers = LifecycleRegistry::class.java.getDeclaredField("observers").apply { isAccessible = true }
            .get(activity.lifecycleRegistry) as List<*>
        val listener = observers.filterIsInstance<OwnerListener>().single()
        controller.start()
        assertEquals(LifecycleEvent.ON_START, listener.lastEvent)
        assertSame(activity, listener.owner)
        try { run(11, Any()); fail() } catch (e: ClassCastException) { }
    }
}
