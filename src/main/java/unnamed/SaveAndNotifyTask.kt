package unnamed

import kotlin.jvm.internal.Ref

class SaveAndNotifyTask(
    private val version: Ref.IntRef,
    private val repository: Repository,
    private val data: Any?,
    private val notify: Boolean
) : suspend (WriteScope) -> Unit {

    override suspend fun invoke(scope: WriteScope) {
        // Take the next version number and keep it for the caller
        version.element = repository.coordinator().version.counter.incrementAndGet()
        scope.writeData(data)
        if (notify) {
            // The cache entry reuses the version just stored, keyed by the data's hash, with 0
            // for null data.
            repository.cache.update(LoadResult(data?.hashCode() ?: 0, version.element, data))
        }
    }
}
