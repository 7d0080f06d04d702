// Stands in for kotlin-stdlib's internal top-level throwOnFailure (compiles to unnamed.ResultKt for the Java callers).
package unnamed

fun throwOnFailure(result: Any?) = ResultUtils.throwOnFailure(result)
