/*
 * Builds a LoadResult from the repository's data after letting every pending callback act on it.
 * It reads the data, stores its value in a ResultHolder, and passes an InitializerApi over the
 * lock, the flag, that holder and the repository to each callback in requestState.callbacks in
 * order, waiting for each. The callbacks are then cleared and the flag is set to true while the
 * AsyncLock is held. Finally the holder's value is hashed and paired with the coordinator's
 * version. The saved slots carry locals across four suspension points, and label names where to
 * resume.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

// Reads the data, runs the pending callbacks against it under a lock and returns it with its hash and version.
class SuspendListenerCollector(
    val repository: Repository,
    val requestState: RequestState,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(1, completion), ListenerMarker {
    /**
     * The saved slots change meaning by label: at 1 and 2 they hold lock, flag, holder and the
     * target or api; at 3 savedA is the flag, savedC the holder and savedD the lock; at 4 savedA
     * is the data and savedHash its hash.
     */
    var savedA: Any? = null
    var savedC: Serializable? = null
    var savedD: Any? = null
    var savedB: Any? = null
    var savedIterator: Iterator<*>? = null
    var savedHash: Int = 0
    var label: Int = 0

    /**
     * Each call builds a new instance, so separate collections keep separate locks, flags and
     * holders.
     */
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<Any?>
        return SuspendListenerCollector(repository, requestState, completion).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val state = label
        lateinit var lock: AsyncLock
        lateinit var flag: Ref.BooleanRef
        lateinit var holder: ResultHolder
        lateinit var target: ResultHolder
        lateinit var api: InitializerApi
        lateinit var iterator: Iterator<*>
        var hash = 0
        var data: Any? = null
        // 1: data read, 2: running callbacks, 3: callbacks done, 4: lock held, 5: version read
        var stage: Int
        when (state) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                lock = AsyncLockImpl()
                flag = Ref.BooleanRef()
                target = ResultHolder()
                savedA = lock
                savedC = flag
                savedD = target
                // target and holder are the same ResultHolder, saved in two slots so the label 1
                // resume can restore both.
                savedB = target
                label = 1
                // Whether returned here or delivered on resuming at label 1, the outcome is the
                // LoadResult that the stage 1 block unpacks.
                outcome = Repository.readData(repository, true, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                holder = target
                stage = 1
            }
            1 -> {
                target = savedB as ResultHolder
                holder = savedD as ResultHolder
                flag = savedC as Ref.BooleanRef
                lock = savedA as AsyncLock
                ResultUtils.throwOnFailure(outcome)
                stage = 1
            }
            2 -> {
                iterator = savedIterator as Iterator<*>
                api = savedB as InitializerApi
                holder = savedD as ResultHolder
                flag = savedC as Ref.BooleanRef
                lock = savedA as AsyncLock
                ResultUtils.throwOnFailure(outcome)
                stage = 2
            }
            3 -> {
                lock = savedD as AsyncLock
                holder = savedC as ResultHolder
                flag = savedA as Ref.BooleanRef
                ResultUtils.throwOnFailure(outcome)
                stage = 4
            }
            4 -> {
                hash = savedHash
                data = savedA
                ResultUtils.throwOnFailure(outcome)
                stage = 5
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (stage == 1) {
            // The loaded value goes into the holder that the InitializerApi built below also receives.
            target.value = (outcome as LoadResult).value
            api = InitializerApi(lock, flag, holder, repository)
            // A null list goes straight to locking; an empty list iterates zero times and reaches
            // the same step.
            val callbacks = requestState.callbacks as List<*>?
            if (callbacks == null) {
                stage = 3
            } else {
                iterator = callbacks.iterator()
                stage = 2
            }
        }

        if (stage == 2) {
            while (iterator.hasNext()) {
                val callback = iterator.next() as SuspendFunction2<Any?, Any?, Any?>
                savedA = lock
                savedC = flag
                savedD = holder
                savedB = api
                savedIterator = iterator
                label = 2
                // Callbacks run one after another: if one suspends, the saved iterator lets the
                // label 2 resume continue with the next callback.
                if (callback.invoke(api, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            stage = 3
        }

        if (stage == 3) {
            // Cleared before locking, so a later read of requestState.callbacks finds null unless
            // something sets it again.
            requestState.callbacks = null
            savedA = flag
            savedC = holder
            savedD = lock
            // Dropping the api and iterator here means the suspended coroutine no longer
            // references them.
            savedB = null
            savedIterator = null
            label = 3
            // Resuming at label 3 takes the restored slots straight to stage 4 with the lock held.
            if (lock.lock(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            stage = 4
        }

        if (stage == 4) {
            try {
                // The finally releases the lock on both the normal and the throwing path.
                flag.element = true
            } finally {
                lock.unlock(null)
            }
            data = holder.value
            // Null data hashes to 0.
            hash = data?.hashCode() ?: 0
            val coordinator = repository.coordinator()
            savedA = data
            // Only data and hash are needed past this point, so the other slots are cleared before
            // suspending.
            savedC = null
            savedD = null
            savedHash = hash
            label = 4
            outcome = coordinator.version()
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        // version() either returned its Number directly or the coroutine resumed at label 4 with
        // it.
        val version = (outcome as Number).toInt()
        return LoadResult(hash, version, data)
    }
}
