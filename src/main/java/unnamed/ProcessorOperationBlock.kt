/*
 * This suspend block ignores its scope and passes processor to one of two static Processor paths,
 * chosen once by kind at construction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProcessorOperationBlock(
    private val processor: Processor,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 runs the primary path; every other value runs the secondary one.
        when (kind) {
            0 -> Processor.runPrimary(processor)
            else -> Processor.runSecondary(processor)
        }
    }
}
