package unnamed

import kotlinx.coroutines.CoroutineScope

class ResumeContinuation2(
    private val aidl: Processor,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 runs the primary path; every other value runs the secondary one.
        when (kind) {
            0 -> Processor.runPrimary(aidl)
            else -> Processor.runSecondary(aidl)
        }
    }
}
