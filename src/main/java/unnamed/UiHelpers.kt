@file:JvmName("UiHelpers")

package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint

// The parts of the first commit's UiHelpers.kt that the built files call: viewModelScopeOf (CaptureViewModel),
// rotateQuarterTurns and applyColorFilter (CaptureViewModel.decodePage). pending/UiHelpers.kt holds the same
// lines and replaces this file once all its parts build.

val viewModelScopeLock = ObjectLock(19)

fun viewModelScopeOf(store: ViewModelBase): ScopeCloseable {
    // The lock ensures a store only ever gets one scope, even when several threads ask at the same
    // time.
    return synchronized(viewModelScopeLock) {
        var scope = store.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as ScopeCloseable?
        if (scope == null) {
            var context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
            // When the main dispatcher is unavailable, the scope falls back to the empty context.
            try {
                val mainDispatcher = kotlinx.coroutines.Dispatchers.Main
                context = kotlinx.coroutines.Dispatchers.Main.immediate
            } catch (e: NotImplementedError) {
            } catch (e: IllegalStateException) {
            }
            // Because the job is a supervisor, one failing child does not cancel the scope's other
            // children.
            scope = ScopeCloseable(context.plus(kotlinx.coroutines.SupervisorJob()))
            store.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
        }
        scope
    }
}

fun rotateQuarterTurns(bitmap: Bitmap, quarterTurns: Int): Bitmap {
    // The turn count is normalised into 0–3, so -1 becomes 3 (270°) and 5 becomes 1 (90°).
    val turns = (quarterTurns % 4 + 4) % 4
    // With no rotation the same Bitmap instance is returned; every other turn count creates a new
    // bitmap.
    if (turns == 0) {
        return bitmap
    }
    val matrix = Matrix()
    matrix.postRotate(turns * 90.0f)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun applyColorFilter(bitmap: Bitmap, filterType: Int): Bitmap {
    if (filterType == 0) {
        return bitmap
    }
    // For any filter type other than 0, the result is a new ARGB_8888 copy. An unknown type draws
    // the copy with no filter.
    val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val paint = Paint(1)
    val filter: ColorMatrixColorFilter?
    if (filterType != 1) {
        if (filterType != 2) {
            if (filterType != 3) {
                if (filterType != 4) {
                    filter = null
                } else {
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0.0f)
                    // ColorMatrix clamps each channel to 0–255. Here a grey value of 128 becomes
                    // 1.8 * 128 - 80 = 150.4, and 200 becomes 280, clamped to 255.
                    matrix.postConcat(
                        ColorMatrix(
                            floatArrayOf(
                                1.8f, 0.0f, 0.0f, 0.0f, -80.0f, 0.0f, 1.8f, 0.0f,
                                0.0f, -80.0f, 0.0f, 0.0f, 1.8f, 0.0f, -80.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                            ),
                        ),
                    )
                    filter = ColorMatrixColorFilter(matrix)
                }
            } else {
                val matrix = ColorMatrix()
                matrix.setSaturation(2.2f)
                // This step applies after the saturation step. A channel value of 100 becomes 1.2
                // * 100 - 25 = 95.
                matrix.postConcat(
                    ColorMatrix(
                        floatArrayOf(
                            1.2f, 0.0f, 0.0f, 0.0f, -25.0f, 0.0f, 1.2f, 0.0f,
                            0.0f, -25.0f, 0.0f, 0.0f, 1.2f, 0.0f, -25.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                        ),
                    ),
                )
                filter = ColorMatrixColorFilter(matrix)
            }
        } else {
            filter = ColorMatrixColorFilter(
                ColorMatrix(
                    floatArrayOf(
                        0.393f, 0.769f, 0.189f, 0.0f, 0.0f,
                        0.349f, 0.686f, 0.168f, 0.0f, 0.0f, 0.272f, 0.534f, 0.131f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f,
                        0.0f,
                    ),
                ),
            )
        }
    } else {
        val matrix = ColorMatrix()
        matrix.setSaturation(0.0f)
        filter = ColorMatrixColorFilter(matrix)
    }
    paint.colorFilter = filter
    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
    return result
}
