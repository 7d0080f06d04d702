// Stands in for the function types that kotlinx-coroutines' flow operators take (onStart action, operation or predicate, combine transform).
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** onStart's action, run on the collector before the upstream. */
typealias StartAction = suspend FlowCollector<Any?>.() -> Unit

/** An operator's suspend function: an operation of two values or a predicate of one. */
typealias FlowAction = Function<*>

/** A suspend function of two arguments in its compiled form: (first, second, continuation) -> result or COROUTINE_SUSPENDED. */
typealias SuspendFunction3<A, B, C, R> = Function3<A, B, C, R>
