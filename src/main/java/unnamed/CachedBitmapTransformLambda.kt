/*
 * Produces a display bitmap from inputState and writes it to outputState. A null input ends the
 * run with outputState untouched; otherwise the input is scaled to width, then to height, and the
 * result is memoised in the shared cache under a key built only from the size. The scaled bitmap
 * is either published straight away or passed with the transformations to ExportAndPickTask on the
 * worker dispatcher. Whichever bitmap comes back is wrapped and written out. A label of 1 marks
 * the suspension in withContext, and savedBitmap keeps the scaled bitmap for the fallback.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Resizes the input bitmap (cached by size key), applies the transformations in the background and publishes the result.
class CachedBitmapTransformLambda(
    val width: Int,
    val height: Int,
    val cache: MutableMap<String, Bitmap>,
    val useCache: Boolean,
    val preloadOnly: Boolean,
    val inputState: MutableValueState<Any?>,
    val outputState: MutableValueState<Any?>,
    val transformations: List<Any>,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    var savedBitmap: Bitmap? = null
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Any?>, scope) as CachedBitmapTransformLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Every invocation gets a fresh copy of the captured values, so label and savedBitmap
        // start clean.
        return CachedBitmapTransformLambda(width, height, cache, useCache, preloadOnly, inputState, outputState, transformations, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val state = label
        val output = outputState
        val bitmap: Bitmap?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            bitmap = savedBitmap
            ResultUtils.throwOnFailure(outcome)
        } else {
            ResultUtils.throwOnFailure(outcome)
            val source = inputState.value as Bitmap? ?: return Unit
            // The key holds only the size, e.g. 300 by 200 gives "300-200", so a later input with
            // the same target size reuses the stored bitmap without scaling the new source.
            val cacheKey = "$width-$height"
            var cached: Bitmap? = cache[cacheKey]
            if (cached == null) {
                cached = resizeHeight(resizeWidth(source, width), height)
                cache.put(cacheKey, cached)
            }
            bitmap = cached

            // Both flags together skip the transformations and publish the scaled bitmap as is.
            if (useCache && preloadOnly) {
                output.value = BitmapWrapper(bitmap)
                return Unit
            }

            val dispatcher = AppDispatchers.worker
            val task = ExportAndPickTask(bitmap, transformations, null, 5)
            savedBitmap = bitmap
            label = 1
            outcome = Launcher.withContext(dispatcher, task, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // A null from the task falls back to the scaled bitmap, so this path always writes a
        // wrapped bitmap to outputState.
        val transformed = outcome as Bitmap?
        output.value = BitmapWrapper(transformed ?: bitmap)
        return Unit
    }
}
