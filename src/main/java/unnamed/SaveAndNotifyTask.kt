package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class SaveAndNotifyTask(
    private val item: Ref.IntRef,
    private val repository: Repository,
    private val arg: Any?,
    private val notify: Boolean
) : suspend (WriteScope) -> Unit {

    override suspend fun invoke(scope: WriteScope) {
        // Take the next version number and keep it for the caller
        item.element = (repository.coordinator().version.counter as AtomicInteger).incrementAndGet()
        scope.writeData(arg)
        if (notify) {
            // The cache entry reuses the version just stored in item, keyed by the argument's
            // hash, with 0 for a null argument.
            repository.cache.update(LoadResult(arg?.hashCode() ?: 0, item.element, arg))
        }
    }
}
