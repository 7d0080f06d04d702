@file:JvmName("UiHelpers")

package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.widget.EdgeEffect
import kotlin.math.roundToInt

// The parts of the first commit's UiHelpers.kt that the built files call: viewModelScopeOf (CaptureViewModel),
// rotateQuarterTurns and applyColorFilter (CaptureViewModel.decodePage), and the focus helpers and absorbFling
// (the motion stand-ins). pending/UiHelpers.kt holds the same lines and replaces this file once all its parts build.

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

fun findActiveFocusTarget(node: FocusTarget): FocusTarget? {
    val active = ((NodeUtils.requireOwner(node) as OwnerView).focusOwner as FocusOwnerState).activeFocusTarget
    // An active target that is no longer attached counts as no target.
    if (active != null && active.isAttached) {
        return active
    }
    return null
}

fun focusBounds(node: FocusTarget): FocusHolder {
    val coordinator = node.coordinator
    if (coordinator != null) {
        return LayoutUtils.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, false)
    }
    // With no coordinator the bounds are Bounds.ZERO; otherwise they are given in root
    // coordinates.
    return FocusHolder.ZERO
}

// Searches the children for a focus target that is active, an active parent or captured.
fun findFocusedChild(node: FocusTarget): FocusTarget? {
    val attached = node.node.isAttached
    if (attached) {
        if (!attached) {
            Errors.illegalState("visitChildren called on an unattached node")
        }
        val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
        val root = node.node
        val firstChild = root.child
        if (firstChild == null) {
            NodeUtils.addLayoutNodeChildren(stack, root)
        } else {
            stack.add(firstChild)
        }
        while (true) {
            var index = stack.size
            if (index == 0) {
                return null
            }
            // Popping from the end makes the search depth-first over the pushed children.
            index--
            val current = stack.removeAt(index) as ModifierNode
            // A node whose aggregate kind set lacks 0x400 has no such node below it in its chain,
            // so only its layout children are searched.
            if ((current.aggregateChildKindSet and 0x400) == 0) {
                NodeUtils.addLayoutNodeChildren(stack, current)
                continue
            }
            var candidate: ModifierNode? = current
            while (candidate != null) {
                if ((candidate.kindSet and 0x400) != 0) {
                    var found: ModifierNode? = candidate
                    var branches: NodeVector? = null
                    while (found != null) {
                        if (found is FocusTarget) {
                            if (found.node.isAttached) {
                                val ordinal = found.focusState().ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return found
                                }
                            }
                        } else if ((found.kindSet and 0x400) != 0 && found is DelegatingModifierNode) {
                            var delegate = found.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    // A single matching delegate is followed in place without
                                    // allocating. A second one moves both onto branches, which is
                                    // allocated only at that point.
                                    if (++count == 1) {
                                        found = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (found != null) {
                                            branches.add(found)
                                            found = null
                                        }
                                        branches.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        found = NodeUtils.pop(branches)
                    }
                    // The first node in the chain that carries the bit ends the walk of this
                    // chain.
                    break
                }
                candidate = candidate.child
            }
        }
    }
    return null
}

fun isLayoutAttachedAndPlaced(node: FocusTarget): Boolean {
    val coordinator = node.coordinator
    if (coordinator != null) {
        val layoutNode = coordinator.layoutNode
        if (layoutNode != null && layoutNode.isAttached()) {
            val coordinatorAgain = node.coordinator
            if (coordinatorAgain != null) {
                val layoutNodeAgain = coordinatorAgain.layoutNode
                if (layoutNodeAgain != null && layoutNodeAgain.isPlaced()) {
                    return true
                }
            }
        }
    }
    return false
}

// Lets the edge effect absorb the fling when its remaining distance is within the stretched distance.
fun absorbFling(effect: EdgeEffect, velocity: Float, size: Float, density: Density): Float {
    val friction = FlingConstants.friction
    // The fling distance is base * exp(decelerationRate / decelerationRateMinusOne * ln(0.35 *
    // |velocity| / base)). It grows with velocity and density, and is 0 for a velocity of 0.
    val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
    val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
    val base = FlingConstants.friction * physicalCoefficient
    val log = Math.log(scaledVelocity / base)
    val distance = (Math.exp(FlingConstants.decelerationRate / FlingConstants.decelerationRateMinusOne * log) * base).toFloat()
    val sdk = Build.VERSION.SDK_INT
    // The fling is absorbed only if its distance fits within the current stretch times size.
    // Before API 31 the stretch reads as 0, so only a non-positive distance qualifies.
    if (distance <= (if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f) * size) {
        val rounded = velocity.roundToInt()
        if (sdk >= 31) {
            effect.onAbsorb(rounded)
            return velocity
        }
        // Before API 31, onAbsorb is called only on a finished effect, but the velocity is
        // reported as consumed either way.
        if (effect.isFinished) {
            effect.onAbsorb(rounded)
        }
        return velocity
    }
    // A return of 0 means the edge effect took nothing and the caller keeps the whole velocity.
    return 0.0f
}
