/*
 * Stretches a bitmap along one axis only, keeping the other side's length and filtering while
 * scaling.
 */
package unnamed

import android.graphics.Bitmap

// Resizes along one axis, keeping the other: a preview is resized to its width, then to its height.
fun resizeWidth(bitmap: Bitmap, width: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.height, true)

fun resizeHeight(bitmap: Bitmap, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, height, true)
