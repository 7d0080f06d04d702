// Stands in for the two-argument function type that kotlin-stdlib's suspend lambdas implement.
package unnamed

/** A suspend function of one argument in its compiled form: (argument, continuation) -> result or COROUTINE_SUSPENDED. */
interface SuspendFunction2<in P1, in P2, out R> : (P1, P2) -> R
