// Stands in for the Result unboxing of kotlin-stdlib's internal BaseContinuationImpl: hands a resumed Result on as its raw value.
package unnamed

import kotlin.coroutines.Continuation

/** A continuation whose subclasses take the resumed result raw: the value, or a failure that throwOnFailure rethrows. */
abstract class RawContinuation : Continuation<Any?> {
    final override fun resumeWith(result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        resumeRaw(if (failure != null) ResultUtils.failure(failure) else result.getOrNull())
    }

    abstract fun resumeRaw(result: Any?)
}
