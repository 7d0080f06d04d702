// Stands in for DataStore's DataStoreImpl: its storage scope, in-memory cache, version coordinator, init state and InitializerApi.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The store: reads go through its scope, new data lands in its cache, versions come from its coordinator. */
class Repository(val scope: WriteScope) {
    val cache = DataCache()
    private val coordinator = VersionCoordinator()

    fun coordinator(): VersionCoordinator = coordinator

    companion object {
        /** Reads the stored value as LoadResult(hash, current version, value), or COROUTINE_SUSPENDED while the read suspends. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun readData(repository: Repository, hasWriteLock: Boolean, continuation: Continuation<Any?>): Any? =
            suspend {
                val data = repository.scope.readData()
                LoadResult(data?.hashCode() ?: 0, repository.coordinator.version(), data)
            }.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Reads and writes the stored value (the storage connection's read and write scopes). */
interface WriteScope {
    suspend fun readData(): Any?

    suspend fun writeData(value: Any?)
}

/** The single-process coordinator: a version counter that each write increments. */
class VersionCoordinator {
    val version = VersionCounter()

    fun version(): Int = version.counter.get()
}

class VersionCounter {
    @JvmField
    val counter = AtomicInteger(0)
}

/** The cached state: an update replaces it unless the cached state has a newer version. */
class DataCache {
    private val state = AtomicReference<Ranked?>(null)

    val currentState: Ranked?
        get() = state.get()

    fun update(newState: Ranked): Ranked =
        state.updateAndGet { cached -> if (cached == null || newState.rank > cached.rank) newState else cached }!!
}

/** The init tasks still to run before the first read completes; null once they have run. */
class RequestState(var callbacks: List<*>?)

/** What each init task receives: the init lock, the init-done flag, the data being initialised and the store. */
class InitializerApi(val lock: AsyncLock, val flag: kotlin.jvm.internal.Ref.BooleanRef, val holder: ResultHolder, val repository: Repository)
