// Stands in for kotlinx-coroutines' internal AbortFlowException: thrown by a collector to stop its flow early.
package unnamed

import kotlinx.coroutines.CancellationException

/** Ends a collection early; owner is the collector that threw it, so only its own caller swallows it. */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
