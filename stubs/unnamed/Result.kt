// Stands in for kotlin-stdlib's top-level throwOnFailure for the Kotlin callers, to whom it is internal (Java callers use kotlin.ResultKt).
package unnamed

fun throwOnFailure(result: Any?) = ResultUtils.throwOnFailure(result)
