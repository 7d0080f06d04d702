/*
 * Collects top-level helpers for a document-browsing screen. The Compose functions draw document
 * cards, thumbnails, tag chips, a chip row and an overflow menu; the rest are coroutine and flow
 * utilities, focus-tree queries, bitmap filters and rotation, text ellipsis padding and
 * collection-to-array conversion. Every composable follows one pattern: open a restart group, fold
 * each parameter's change state into a dirty mask, then run the body or skip it, and finally
 * register a restart block that re-invokes the function with the same arguments. TagChipRow builds
 * on TagChip, DocumentThumbnail on launchedEffect, and collectLatest on buffer. mutateList and
 * tryUpdateRecord share stateLock and a ListRecord's modification counter so that list writes
 * which lose a race are retried.
 */
@file:JvmName("UiHelpers")

package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.TextPaint
import android.widget.EdgeEffect
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.material3.internal.ChildSemanticsNodeElement
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

/**
 * Holds the icon built by the first addIcon call; while it is null, the next call builds the icon
 * again.
 */
var cachedAddIcon: VectorIcon? = null
/**
 * Plays the same caching role for arrowBackIcon.
 */
var cachedArrowBackIcon: VectorIcon? = null
var sharedBitmap: BitmapWrapper? = null
var sharedState: SharedState? = null
var sharedResource: SharedResource? = null

val surfaceColorKey = ColorKey.Surface
val onSurfaceColorKey = ColorKey.OnSurface
val surfaceContainerColorKey = ColorKey.SurfaceContainer
val onSurfaceVariantColorKey = ColorKey.OnSurfaceVariant
/**
 * Each label, icon, disabled and pressed key below chains back to this alias, so each resolves to
 * ColorKey.OnSurface; the trailing and leading icon keys chain through supportingColorKey to
 * ColorKey.OnSurfaceVariant.
 */
val contentColorKey = onSurfaceColorKey
val supportingColorKey = onSurfaceVariantColorKey
/**
 * collectionToArray returns this shared zero-length array for empty input; having no slots, it
 * gives a caller nothing to overwrite.
 */
val EMPTY_ARRAY = arrayOfNulls<Any>(0)
val defaultContentLambda = ComposableLambdaHolder(608145566, IndexedLambda(9), false)
val alternateContentLambda = ComposableLambdaHolder(-1004539586, IndexedLambda(10), false)
val placeholderValue = PlaceholderValue()
val secondaryContainerColorKey = ColorKey.SecondaryContainer
val labelTextColorKey = contentColorKey
val iconColorKey = labelTextColorKey
const val fullOpacity = 1.0f
val onSecondaryContainerColorKey = ColorKey.OnSecondaryContainer
val disabledIconColorKey = iconColorKey
const val disabledIconOpacity = 0.38f
val disabledLabelColorKey = disabledIconColorKey
const val disabledLabelOpacity = 0.38f
val disabledContainerColorKey = disabledLabelColorKey
const val disabledContainerOpacity = 0.38f
val pressedIconColorKey = disabledContainerColorKey
val trailingIconColorKey = supportingColorKey
const val iconSize = 24.0f
val leadingIconColorKey = trailingIconColorKey
val EMPTY_STACK_TRACE = arrayOfNulls<StackTraceElement>(0)
val defaultMapper = KeyedTransform(24, IndexedLambda(24), SelectorLambda(16), false)
/**
 * mutateList reads a ListRecord's modification and list under this lock, and tryUpdateRecord does
 * its compare-and-write under it, so a record's list and counter always change together.
 */
val stateLock = Any()
/**
 * Serialises viewModelScopeOf, so two callers racing on the same store cannot both create and
 * register a scope.
 */
val viewModelScopeLock = ObjectLock(19)

fun packedEquals(first: Long, second: Long): Boolean = first == second

/**
 * Returns the owner's active focus target only while that target is attached, and null otherwise.
 * The owner must be an OwnerView whose focusOwner is a FocusOwnerState, or the casts throw
 * ClassCastException.
 */
fun findActiveFocusTarget(node: FocusTarget): FocusTarget? {
    val active = ((NodeUtils.requireOwner(node) as OwnerView).focusOwner as FocusOwnerState).activeFocusTarget
    if (active != null && active.isAttached) {
        return active
    }
    return null
}

// Returns the first element emitted by the flow that matches the predicate.
suspend fun firstMatching(flow: kotlinx.coroutines.flow.Flow<Any?>, predicate: (Any?, Any?) -> Any?): Any? {
    // The sentinel lets a matching null element come back as null instead of being read as "no
    // match".
    val nullMarker = FlowSymbols.NULL_VALUE
    val result = ValueRef()
    result.value = nullMarker
    val collector = MatchingCollector(predicate, result)
    try {
        flow.collect(collector)
    } catch (signal: AbortFlowException) {
        if (signal.owner !== collector) {
            throw signal
        }
    }
    val value = result.value
    // If the sentinel is still present, the flow completed without a match, and that includes an
    // empty flow.
    if (value === nullMarker) {
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
    }
    return value
}

/**
 * Uses the same sentinel-and-abort scheme as firstMatching, except that RefCollector takes the
 * first element without any predicate.
 */
suspend fun firstElement(source: kotlinx.coroutines.flow.Flow<Any?>): Any? {
    val nullMarker = FlowSymbols.NULL_VALUE
    val result = ValueRef()
    result.value = nullMarker
    val collector = RefCollector(2, result)
    try {
        source.collect(collector)
    } catch (signal: AbortFlowException) {
        if (signal.owner !== collector) {
            throw signal
        }
    }
    val value = result.value
    if (value !== nullMarker) {
        return value
    }
    // The null return below is reached only if Errors.noSuchElement returns instead of throwing.
    Errors.noSuchElement("Expected at least one element")
    return null
}

/**
 * Gives the node's bounding box in its root layout's coordinates, measured without clipping; a
 * node with no coordinator yields Rect.ZERO.
 */
fun focusBounds(node: FocusTarget): Rect {
    val coordinator = node.coordinator
    if (coordinator != null) {
        return LayoutUtils.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, false)
    }
    return Rect.ZERO
}

fun formatFileSize(bytes: Long): String {
    // Zero and negative sizes return early, which also keeps Math.log away from zero (minus
    // infinity) and from negative input (NaN).
    if (bytes <= 0L) {
        return "0 B"
    }
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    val value = bytes.toDouble()
    // The unit index is the floor of log base 1024 of the size, capped at 4 so that TB is the
    // largest unit. For example, 1536 bytes gives about 1.06, so index 1 and "1.5 KB"; 1023 bytes
    // gives index 0 and "1023.0 B".
    val index = (Math.log(value) / Math.log(1024.0)).toInt().coerceIn(0, 4)
    // String.format uses the default locale, so the decimal separator may be a comma. A size just
    // under a unit boundary can round up: 1048575 bytes prints as "1024.0 KB".
    return String.format("%.1f %s", value / Math.pow(1024.0, index.toDouble()), units[index])
}

// Searches the children for a focus target that is active, an active parent or captured.
fun findFocusedChild(node: FocusTarget): FocusTarget? {
    val attached = node.node.isAttached
    if (attached) {
        if (!attached) {
            Errors.illegalState("visitChildren called on an unattached node")
        }
        // Serves as an explicit stack for a depth-first walk. The node pushed last is popped
        // first, and 16 is only the starting capacity.
        val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
        val root = node.node
        val firstChild = root.child
        // When the node has no chained child, the walk starts instead from the layout children of
        // its layout node.
        if (firstChild == null) {
            NodeUtils.addLayoutNodeChildren(stack, root)
        } else {
            stack.add(firstChild)
        }
        // Each pass pops the node pushed most recently; an empty stack means no child target
        // matched, and the function returns null.
        while (true) {
            var index = stack.size
            if (index == 0) {
                return null
            }
            index--
            val current = stack.removeAt(index) as ModifierNode
            // A node whose aggregate kind set lacks FocusTarget.KIND has no focus target below it in
            // its chain, so only its layout children are searched.
            if ((current.aggregateChildKindSet and FocusTarget.KIND) == 0) {
                NodeUtils.addLayoutNodeChildren(stack, current)
                continue
            }
            // Walks the popped node's modifier chain up to the first node that carries the
            // focus-target kind. That node is inspected and the chain walk stops there, without
            // pushing its layout children, so the search stays at the nearest focus targets.
            var candidate: ModifierNode? = current
            while (candidate != null) {
                if ((candidate.kindSet and FocusTarget.KIND) != 0) {
                    var found: ModifierNode? = candidate
                    var branches: NodeVector? = null
                    // found is the node currently being checked, and branches holds the other
                    // delegates of this chain node that still wait to be checked.
                    while (found != null) {
                        if (found is FocusTarget) {
                            if (found.node.isAttached) {
                                // Only an attached target whose focus-state ordinal is 0, 1 or 2
                                // is returned; any other target falls through to the next queued
                                // branch.
                                val ordinal = found.focusState().ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return found
                                }
                            }
                        } else if ((found.kindSet and FocusTarget.KIND) != 0 && found is DelegatingModifierNode) {
                            var delegate = found.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and FocusTarget.KIND) != 0) {
                                    // The first matching delegate replaces found directly. From
                                    // the second match on, found and every later match go onto
                                    // branches, so a single match is followed without allocating
                                    // and several matches are all queued.
                                    if (++count == 1) {
                                        found = delegate
                                    } else {
                                        // The branches stack is allocated only when a second
                                        // matching delegate appears.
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
                            // With exactly one match, found is now that delegate, so the loop
                            // checks it next instead of popping.
                            if (count == 1) {
                                continue
                            }
                        }
                        // Takes the next queued delegate; when none remain, the work on this chain
                        // node ends.
                        found = NodeUtils.pop(branches)
                    }
                    break
                }
                candidate = candidate.child
            }
        }
    }
    return null
}

fun addIcon(): VectorIcon {
    val cached = cachedAddIcon
    if (cached != null) {
        return cached
    }
    // The builder makes a 24 by 24 icon with a 24 by 24 viewport, filled solid black.
    val builder = VectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(ColorValues.black)
    val path = VectorPathBuilder()
    // The outline starts at (19,13) and traces a cross: a vertical bar with x from 11 to 13 and a
    // horizontal bar with y from 11 to 13, each spanning 5 to 19. close then returns to the start.
    path.moveTo(19.0f, 13.0f)
    path.horizontalLineToRelative(-6.0f)
    path.verticalLineToRelative(6.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(-6.0f)
    path.horizontalLineTo(5.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineToRelative(6.0f)
    path.verticalLineTo(5.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(6.0f)
    path.horizontalLineToRelative(6.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    VectorBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    // The icon is cached before it is returned, so later calls skip the builder entirely.
    cachedAddIcon = icon
    return icon
}

fun arrowBackIcon(): VectorIcon {
    val cached = cachedArrowBackIcon
    if (cached != null) {
        return cached
    }
    // The construction matches addIcon, except for its own name and the boolean argument set to
    // true.
    val builder = VectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fill = SolidFill(ColorValues.black)
    val path = VectorPathBuilder()
    // Traces an arrow with its tip at (4,12). From (20,11) it runs left to x 7.83, up the top
    // diagonal to (12,4), down to the tip, out to (12,20), back in to (7.83,13), then right to x
    // 20.
    path.moveTo(20.0f, 11.0f)
    path.horizontalLineTo(7.83f)
    path.lineToRelative(5.59f, -5.59f)
    path.lineTo(12.0f, 4.0f)
    path.lineToRelative(-8.0f, 8.0f)
    path.lineToRelative(8.0f, 8.0f)
    path.lineToRelative(1.41f, -1.41f)
    path.lineTo(7.83f, 13.0f)
    path.horizontalLineTo(20.0f)
    path.verticalLineToRelative(-2.0f)
    path.close()
    VectorBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    cachedArrowBackIcon = icon
    return icon
}

fun ellipsizedLeftPadding(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    // Only ellipsized left-to-right lines (direction 1) that start at a negative x get padding;
    // every other line gets 0.
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
        val lineStart = layout.getLineStart(line)
        // Measures from the line's left edge to the ellipsis start; adding one ellipsis
        // character's width gives textWidth, the drawn extent of the kept text.
        val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
        val textWidth = paint.measureText("\u2026") + ellipsisOffset
        val overflow: Float
        val padding: Float
        // Example: width 200, lineLeft -30, and an ellipsis that starts at x 150 and is 10 wide
        // give ellipsisOffset 180 and textWidth 190. A centred line returns 5 + 30 = 35; any other
        // alignment returns 10 + 30 = 40.
        when (layout.getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> {
                overflow = Math.abs(lineLeft)
                padding = (layout.width - textWidth) / 2.0f
            }
            else -> {
                overflow = Math.abs(lineLeft)
                padding = layout.width - textWidth
            }
        }
        return padding + overflow
    }
    return 0.0f
}

/**
 * Mirrors ellipsizedLeftPadding for right-to-left paragraphs (direction -1) whose ellipsized line
 * reaches past the layout width.
 */
fun ellipsizedRightPadding(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) > 0) {
        val paragraphDirection = layout.getParagraphDirection(line)
        if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            // Measured from the ellipsis start to the line's right edge, because right-to-left
            // text runs leftward.
            val ellipsisOffset = layout.getLineRight(line) - primaryHorizontal
            val textWidth = paint.measureText("\u2026") + ellipsisOffset
            val overflow: Float
            val padding: Float
            // Example: width 200, lineRight 230, and an ellipsis that starts at x 50 and is 10
            // wide give ellipsisOffset 180, textWidth 190 and overflow -30. A centred line returns
            // -30 - 5 = -35; any other alignment returns -30 - 10 = -40.
            when (layout.getParagraphAlignment(line)) {
                Layout.Alignment.ALIGN_CENTER -> {
                    overflow = layout.width - layout.getLineRight(line)
                    padding = (layout.width - textWidth) / 2.0f
                }
                else -> {
                    overflow = layout.width - layout.getLineRight(line)
                    padding = layout.width - textWidth
                }
            }
            return overflow - padding
        }
    }
    return 0.0f
}

/**
 * Links the completer and the future in both directions and tags the completer with the resolver's
 * class. attachCompleter can replace that tag with any non-null value it returns.
 */
fun getFuture(resolver: CompleterResolver): CompleterFuture {
    val completer = FutureCompleter()
    // All fields are set before attachCompleter runs, so the resolver receives a fully wired
    // completer; a null return keeps the class tag.
    completer.cancellationFuture = SettableFuture()
    val future = CompleterFuture(completer)
    completer.future = future
    completer.tag = resolver.javaClass
    try {
        val tag = resolver.attachCompleter(completer)
        if (tag != null) {
            completer.tag = tag
            return future
        }
        return future
    } catch (e: Exception) {
        future.setException(e)
        return future
    }
}

/**
 * Returns the context's Job. A context without one goes to ContextErrors.fail, and null comes back
 * only if that call returns normally.
 */
fun requireJob(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.Job? {
    val job = context.get(kotlinx.coroutines.Job) as kotlinx.coroutines.Job?
    if (job != null) {
        return job
    }
    ContextErrors.fail(context, "Current context doesn't contain Job in it: ")
    return null
}

/**
 * readableListRecord reads the record through SnapshotSupport.readable with the list itself.
 * listStructure below uses SnapshotSupport.current instead and returns only the structural-change
 * counter, which tryUpdateRecord increments on structural writes.
 */
fun readableListRecord(list: ObservableList): ListRecord {
    val record = list.firstRecord
    return SnapshotSupport.readable(record, list) as ListRecord
}

fun listStructure(list: ObservableList): Int {
    val record = list.firstRecord
    return (SnapshotSupport.current(record) as ListRecord).structuralChange
}

fun viewModelScopeOf(store: ViewModelBase): ScopeCloseable {
    // Looks the scope up under a fixed key in the store. The first call creates and registers the
    // scope, and every later call returns that same instance.
    return synchronized(viewModelScopeLock) {
        var scope = store.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as ScopeCloseable?
        if (scope == null) {
            var context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
            // Dispatchers.Main.immediate throws when no main dispatcher is available. The scope
            // then falls back to EmptyCoroutineContext and has no dispatcher of its own.
            try {
                context = kotlinx.coroutines.Dispatchers.Main.immediate
            } catch (e: NotImplementedError) {
            } catch (e: IllegalStateException) {
            }
            // A SupervisorJob stops one failed child from cancelling the scope and its other
            // children.
            scope = ScopeCloseable(context.plus(kotlinx.coroutines.SupervisorJob()))
            // Registering the scope as a closeable hands its closing over to the store.
            store.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
        }
        scope
    }
}

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun invokeOnCompletionDefault(
    job: kotlinx.coroutines.Job,
    onCancelling: Boolean,
    handler: CompletionHandlerNode,
    mask: Int,
): kotlinx.coroutines.DisposableHandle {
    // Bit 1 of mask resets onCancelling to false, and bit 2 sets invokeImmediately to true,
    // whatever was passed. Mask 3 therefore gives false and true; mask 0 keeps onCancelling and
    // leaves invokeImmediately false.
    var cancelling = onCancelling
    var invokeImmediately = false
    if ((mask and 1) != 0) {
        cancelling = false
    }
    if ((mask and 2) != 0) {
        invokeImmediately = true
    }
    // A JobSupportBase job takes the handler node directly; any other Job receives it wrapped in a
    // function reference to its invoke(Throwable) method.
    if (job is JobSupportBase) {
        return job.invokeOnCompletionInternal(cancelling, invokeImmediately, handler)
    }
    return job.invokeOnCompletion(
        cancelling,
        invokeImmediately,
        FunctionReferenceAdapter(1, handler, CompletionHandlerNode::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0, 4),
    )
}

/**
 * A context without a Job counts as active, so code running outside any job never appears
 * cancelled through this check.
 */
fun isContextActive(context: kotlin.coroutines.CoroutineContext): Boolean {
    val job = context.get(kotlinx.coroutines.Job) as kotlinx.coroutines.Job?
    if (job != null) {
        return job.isActive
    }
    return true
}

/**
 * Returns true only when the node has a coordinator whose layout node is both attached and placed.
 * The coordinator is read again before the placed check, and a null at either read gives false.
 */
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

// Applies the block to a builder of the current list and retries until the write succeeds.
fun mutateList(list: ObservableList, block: (Any?) -> Any?): Boolean {
    // Runs an optimistic retry loop: read the current list and its modification count, run block
    // on a builder outside any lock, then write only if no other write has moved the count since.
    while (true) {
        val modification: Int
        val current: FrozenList
        // The list and count are read together under the lock that tryUpdateRecord writes under,
        // so both come from the same write.
        synchronized(stateLock) {
            val record = list.firstRecord
            val currentRecord = SnapshotSupport.current(record) as ListRecord
            modification = currentRecord.modification
            current = currentRecord.list
        }
        // block runs again each time a write collides, so it should act only on the builder it
        // receives.
        val builder = current.builder()
        val result = block(builder)
        val updated = builder.build()
        // A built list equal to the current one is never written, and no write notification is
        // sent for it.
        if (updated != current) {
            val record = list.firstRecord
            val snapshot: SnapshotHandle
            val applied: Boolean
            synchronized(SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot()
                applied = tryUpdateRecord(
                    SnapshotSupport.writableRecord(record, list, snapshot) as ListRecord,
                    modification,
                    updated,
                    true,
                )
            }
            // Notification happens after leaving the snapshot lock, and it happens even when the
            // write was refused.
            SnapshotSupport.notifyWrite(snapshot, list)
            // A refusal means another writer moved the count first. Example: two writers both read
            // count 5; the first commits and makes it 6; the second expects 5, gets false, and
            // rebuilds from the new list.
            if (!applied) {
                continue
            }
        }
        // block must return a Boolean, or this cast throws.
        return result as Boolean
    }
}

fun rotateQuarterTurns(bitmap: Bitmap, quarterTurns: Int): Bitmap {
    // Normalises any count, including negative ones, into 0 to 3: -1 gives 3 (270 degrees), 5
    // gives 1, and 8 gives 0.
    val turns = (quarterTurns % 4 + 4) % 4
    // Zero turns return the very same bitmap. Otherwise a new, filtered, rotated bitmap is
    // created, and for odd turns its width and height swap.
    if (turns == 0) {
        return bitmap
    }
    val matrix = Matrix()
    matrix.postRotate(turns * 90.0f)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun setTextAlpha(paint: TextPaint, alpha: Float) {
    // NaN leaves the paint's alpha untouched. Other values are clamped to 0..1 and scaled to
    // 0..255, so 0.5 becomes Math.round(127.5) = 128 and 2.0 becomes 255.
    if (!alpha.isNaN()) {
        var value = alpha
        if (value < 0.0f) {
            value = 0.0f
        }
        paint.alpha = Math.round((if (value > 1.0f) 1.0f else value) * 255.0f)
    }
}

fun startCancellable(block: (Any?, Any?) -> Any?, receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>) {
    try {
        // Creates the coroutine for block with receiver and completion, wraps it with the
        // context's interceptor, and resumes it with Unit through the cancellable path.
        CoroutineIntrinsics.resumeCancellable(
            CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(receiver, completion, block)),
            Unit,
        )
        return
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure<Any?>(e))
        throw e
    }
}

fun stateInScope(flow: kotlinx.coroutines.flow.Flow<Any?>, scope: kotlinx.coroutines.CoroutineScope, started: kotlinx.coroutines.flow.SharingStarted, initialValue: Any?): kotlinx.coroutines.flow.StateFlow<Any?> {
    // The sharing configuration supplies the context and the upstream flow for the sharing
    // coroutine. The state starts at initialValue, so readers see that value before upstream emits
    // anything.
    val config = FlowSharing.configureSharing(flow, 1)
    val state = kotlinx.coroutines.flow.MutableStateFlow(initialValue)
    val context = config.context as kotlin.coroutines.CoroutineContext
    val upstream = config.upstream as kotlinx.coroutines.flow.Flow<Any?>
    Launcher.launch(
        scope,
        context,
        if (started == kotlinx.coroutines.flow.SharingStarted.Eagerly) kotlinx.coroutines.CoroutineStart.DEFAULT else kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
        SharingBlock(started, upstream, state, initialValue, null),
    )
    // Callers receive a read-only wrapper and cannot set the state themselves.
    return ReadonlyState(state)
}

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    // The declared size only sizes the first array; the iterator decides the real count, so a
    // collection that changes while being copied is still handled.
    val size = collection.size
    val empty = EMPTY_ARRAY
    if (size == 0) {
        return empty
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        return empty
    }
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        // next is the number of elements stored once this step finishes.
        val next = i + 1
        result[i] = iterator.next()
        // The array is full: it is returned if the iterator is done, and grown otherwise.
        if (next >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Growth is about one and a half times plus a half: 4 becomes 13 ushr 1 = 6, and 6
            // becomes 9.
            var newSize = (next * 3 + 1) ushr 1
            // If the computed size is not larger than next, it is pinned at 2147483645, and
            // reaching that cap throws OutOfMemoryError.
            if (newSize <= next) {
                newSize = 2147483645
                if (next >= 2147483645) {
                    throw OutOfMemoryError()
                }
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // With fewer elements than size, the copy is trimmed: a size of 3 with only two
            // yielded gives an array of length 2.
            return Arrays.copyOf(result, next)
        }
        i = next
    }
}

/**
 * Follows the toArray(T[]) contract: elements go into the given array when they fit, and otherwise
 * into a new array of the same component type.
 */
fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var i = 0
    if (size == 0) {
        // An empty collection nulls the first slot of a non-empty array and then returns that
        // array.
        if (array.size > 0) {
            array[0] = null
            return array
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var target: Array<Any?>
            if (size <= array.size) {
                target = array
            } else {
                // The new array is made reflectively so that it keeps the caller's component type,
                // for example String for a String array.
                val created = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size)
                target = created as Array<Any?>
            }
            while (true) {
                val next = i + 1
                target[i] = iterator.next()
                if (next >= target.size) {
                    if (!iterator.hasNext()) {
                        return target
                    }
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    target = Arrays.copyOf(target, newSize)
                } else if (!iterator.hasNext()) {
                    // When the caller's array had spare room, the slot right after the last
                    // element is set to null: three elements in a five-slot array return it with
                    // index 3 null.
                    if (target === array) {
                        array[next] = null
                        return array
                    }
                    // A reflectively made or grown array that ended up too long is trimmed to the
                    // element count.
                    return Arrays.copyOf(target, next)
                }
                i = next
            }
        }
        // An iterator that yields nothing despite a non-zero size is handled like an empty
        // collection.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}

fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: UiComposer) {
    // A new DisposableEffectHandle around effect replaces the remembered one whenever key changed
    // or nothing has been remembered yet.
    val invalid = composer.changed(key)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = DisposableEffectHandle(effect)
        composer.updateRememberedValue(remembered)
    }
    val handle = remembered as DisposableEffectHandle
}

fun cornerRadiusToString(packed: Long): String {
    // The x radius comes from the high 32 bits and the y radius from the low 32 bits, both as raw
    // float bits.
    val xBits = (packed shr 32).toInt()
    val x = Float.fromBits(xBits)
    val yBits = (packed and 0xffffffffL).toInt()
    // Equal radii print in circular form with one value, and unequal ones print in elliptical
    // form. The test is float ==, so a NaN radius always prints in elliptical form.
    if (x == Float.fromBits(yBits)) {
        return "CornerRadius.circular(" + RuntimeSupport.formatDecimal(Float.fromBits(xBits)) + ")"
    }
    return "CornerRadius.elliptical(" + RuntimeSupport.formatDecimal(Float.fromBits(xBits)) + ", " +
        RuntimeSupport.formatDecimal(Float.fromBits(yBits)) + ")"
}

fun disposableEffect(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: UiComposer) {
    // Uses or rather than ||, so changed is called for every key even after one key reports true;
    // any changed key replaces the handle.
    val invalid = composer.changed(key1) or composer.changed(key2)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = DisposableEffectHandle(effect)
        composer.updateRememberedValue(remembered)
    }
    val handle = remembered as DisposableEffectHandle
}

fun dataTypeName(type: Int): String {
    // Maps the ordinal that DataTypeHelpers derives from type to a name. Ordinals 2 and 7 both
    // give "byte", and any ordinal outside 0..7 throws IllegalArgumentException with the type's
    // label.
    when (DataTypeHelpers.dataTypeOrdinal(type)) {
        0 -> return "float"
        1 -> return "int"
        2, 7 -> return "byte"
        3 -> return "long"
        4 -> return "string"
        5 -> return "bool"
        6 -> return "short"
        else -> throw IllegalArgumentException(
            "DataType error: DataType " + DataTypeHelpers.dataTypeLabel(type) + " is not supported yet",
        )
    }
}

fun disposableEffect(key1: Any?, key2: Any?, key3: Any?, effect: (Any?) -> Any?, composer: UiComposer) {
    // Applies the same rule with three keys, again calling changed on every key.
    val invalid = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = DisposableEffectHandle(effect)
        composer.updateRememberedValue(remembered)
    }
    val handle = remembered as DisposableEffectHandle
}

fun DocumentCard(
    item: DocumentItem,
    selected: Boolean,
    selectionMode: Boolean,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    onOpen: () -> Unit,
    onShare: () -> Unit,
    onRename: () -> Unit,
    onDelete: () -> Unit,
    onDetails: () -> Unit,
    onTagClick: (Any?) -> Any?,
    selectedTags: List<*>,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int,
) {
    // Opens a restart group so that this card can be recomposed on its own.
    composer.startRestartGroup(-1621459422)
    // Parameters own slots three bits apart in dirty. A changed item adds 4 and an unchanged one
    // adds 2, and later parameters use the same two values shifted into their own slots.
    val dirty = changed or (if (composer.changedInstance(item)) 4 else 2)
    val dirty1 = dirty or (if (composer.changedFlag(selected)) 32 else 16) or
        (if (composer.changedInstance(onLongClick)) 2048 else 1024) or
        (if (composer.changedInstance(onClick)) 16384 else 8192) or
        (if (composer.changedInstance(onOpen)) 131072 else 65536) or
        (if (composer.changedInstance(onShare)) 1048576 else 524288) or
        (if (composer.changedInstance(onRename)) 8388608 else 4194304) or
        (if (composer.changedInstance(onDelete)) 67108864 else 33554432) or
        (if (composer.changedInstance(onDetails)) 536870912 else 268435456)
    // Parameters past the first mask start a second mask that uses the same 2-or-4 scheme.
    val dirty2 = (if (!composer.changedInstance(onTagClick)) 2 else 4) or
        (if (!composer.changedInstance(selectedTags)) 16 else 32) or
        (if (composer.changed(modifier)) 256 else 128)
    // 0x12492493 selects bit 0 plus the unchanged bit of every slot in dirty1, and 0x93 does the
    // same for three slots of dirty2. The body runs when bit 0 is set or any masked slot lacks its
    // unchanged bit, for example when item changed and holds 4 instead of 2.
    if (composer.shouldExecute(dirty1 and 1, (0x12492493 and dirty1) != 306783378 || (dirty2 and 0x93) != 146)) {
        // The modifier passes through androidx.compose.animation.a.j with a 0.8 spring spec, and
        // then gains an element built from selected, onClick and onLongClick. The card's shape is
        // rounded 8, and its content is a remembered lambda that captures every callback and the
        // tag state.
        CardSupport.card(
            ComposeSupport.appendElement(
                androidx.compose.animation.a.j(
                    modifier.then(androidx.compose.foundation.layout.SizeKt.a),
                    ModifierSupport.springSpec(0.8f, 0.0f, null, 6),
                ),
                androidx.compose.foundation.c(selected, onClick, onLongClick),
            ),
            ShapeSupport.rounded(8.0f),
            null,
            null,
            ComposableLambdaHolder.rememberLambda(
                -1589674851,
                DocumentCardContent(
                    selectionMode, item, onTagClick, selectedTags, onOpen, selected, onShare, onRename, onClick,
                    onDelete, onDetails,
                ),
                composer,
            ),
            composer,
            24576,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope lets this group be recomposed alone; its block re-invokes DocumentCard with
    // the same arguments and the original changed value.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DocumentCardRestart(
            item, selected, selectionMode, onLongClick, onClick, onOpen, onShare, onRename, onDelete, onDetails,
            onTagClick, selectedTags, modifier, changed,
        )
    }
}

/**
 * Remembers a LaunchedEffectHandle bound to the composer's effect context and to block. The handle
 * is replaced only when key changes or nothing has been remembered yet.
 */
fun launchedEffect(composer: UiComposer, block: (Any?, Any?) -> Any?, key: Any?) {
    val context = composer.effectContext
    val invalid = composer.changed(key)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = LaunchedEffectHandle(context, block)
        composer.updateRememberedValue(remembered)
    }
    val handle = remembered as LaunchedEffectHandle
}

fun launchedEffect(key1: Any?, key2: Any?, block: (Any?, Any?) -> Any?, composer: UiComposer) {
    val context = composer.effectContext
    // Uses or, so changed is evaluated for both keys even when the first already reports a change.
    val invalid = composer.changed(key1) or composer.changed(key2)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === ComposerDefaults.EMPTY) {
        remembered = LaunchedEffectHandle(context, block)
        composer.updateRememberedValue(remembered)
    }
    val handle = remembered as LaunchedEffectHandle
}

fun launchedEffectForKeys(keys: Array<Any?>, block: (Any?, Any?) -> Any?, composer: UiComposer) {
    val context = composer.effectContext
    // The keys are copied first, and every key goes through changed. Nothing is replaced when no
    // key changed and a handle is already remembered.
    val copy = Arrays.copyOf(keys, keys.size)
    var invalid = false
    for (key in copy) {
        invalid = invalid or composer.changed(key)
    }
    val remembered = composer.rememberedValue()
    if (!invalid && remembered !== ComposerDefaults.EMPTY) {
        return
    }
    composer.updateRememberedValue(LaunchedEffectHandle(context, block))
}

fun DocumentThumbnail(item: DocumentItem, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1922985873)
    // With an unchanged item (2) and the caller's bits giving 16 for the modifier slot, dirty and
    // 0x13 is 18, so the body is skipped.
    val dirty = changed or (if (composer.changedInstance(item)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // The state is keyed on item.id: a new id replaces the remembered state with one that
        // holds null, so a new document starts without a thumbnail.
        val idChanged = composer.changed(item.id)
        var remembered = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (idChanged || remembered === empty) {
            remembered = StateSupport.mutableStateOf(null)
            composer.updateRememberedValue(remembered)
        }
        val thumbnail: ReadableValue<*> = remembered as MutableValueState<*>
        val path = item.path
        // The loader is rebuilt when the item instance or the state object changes. It becomes the
        // block of an effect keyed on item.path, so a changed path replaces the effect's handle.
        val loaderInvalid = composer.changedInstance(item) or composer.changed(thumbnail)
        var loader = composer.rememberedValue()
        if (loaderInvalid || loader === empty) {
            loader = DocumentThumbnailLoader(item, thumbnail, null, 18)
            composer.updateRememberedValue(loader)
        }
        launchedEffect(composer, loader as (Any?, Any?) -> Any?, path)
        val clipped = ModifierSupport.clip(modifier, ShapeSupport.rounded(8.0f))
        val alignment = UiConstants.CENTER
        val policy = BoxSupport.boxMeasurePolicy(alignment, false)
        val hash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ComposeSupport.materializeModifier(composer, clipped)
        val factory = NodeSetters.constructor
        // Emits a box node, which is created when inserting and reused otherwise. It then receives
        // its measure policy, locals, key hash and modifier, in that order; the hash is written
        // only when inserting or when it differs from the stored value.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        SharedOps.setNodeValue(composer, setMeasurePolicy, policy)
        val setLocalMap = NodeSetters.setLocals
        SharedOps.setNodeValue(composer, setLocalMap, locals)
        val setCompositeHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            KeyHashUpdater.apply(hash, composer, hash, setCompositeHash)
        }
        val setModifier = NodeSetters.setModifier
        SharedOps.setNodeValue(composer, setModifier, materialized)
        // A bitmap in the state shows as an image filling the box; null shows a nested placeholder
        // box instead.
        val bitmap = thumbnail.value as BitmapWrapper?
        if (bitmap != null) {
            composer.startReplaceGroup(443770449)
            ImageSupport.image(bitmap, "PDF thumbnail", androidx.compose.foundation.layout.SizeKt.c, ScaleModes.defaultScale, composer, 25008)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(444012776)
            // The placeholder box fills the same size, is clipped to the same radius of 8, and
            // centres the label "PDF" in the theme's label style and color.
            val placeholderModifier = ModifierSupport.clip(androidx.compose.foundation.layout.SizeKt.c, ShapeSupport.rounded(8.0f))
            val placeholderPolicy = BoxSupport.boxMeasurePolicy(alignment, false)
            val placeholderHash = composer.compoundKeyHash
            val placeholderLocals = composer.currentLocalMap()
            val placeholderMaterialized = ComposeSupport.materializeModifier(composer, placeholderModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            SharedOps.setNodeValue(composer, setMeasurePolicy, placeholderPolicy)
            SharedOps.setNodeValue(composer, setLocalMap, placeholderLocals)
            if (composer.inserting || composer.rememberedValue() != placeholderHash) {
                KeyHashUpdater.apply(placeholderHash, composer, placeholderHash, setCompositeHash)
            }
            SharedOps.setNodeValue(composer, setModifier, placeholderMaterialized)
            val style = (composer.consume(TypographyLocals.typography) as TypographyStyles).labelStyle
            TextViews.text(
                "PDF", null, (composer.consume(ThemeLocals.colors) as ThemeColors).labelColor, 0L, null, 0L,
                TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 6, 0, 130042,
            )
            // The first endGroup(true) closes the placeholder node, and the next call closes the
            // replace group; the outer node closes after the branch.
            composer.endGroup(true)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the original changed value together with the item and the
        // modifier.
        scope.updateBlock = DocumentThumbnailRestart(changed, 4, item, modifier)
    }
}

fun sideEffect(effect: () -> Unit, composer: UiComposer) {
    // Does not run effect now. Instead it pushes a side-effect operation onto the composer's
    // change list and stores effect as that operation's first object argument.
    val operations = composer.changeListWriter.changeList.operations
    operations.push(OperationCodes.SIDE_EFFECT)
    OperationSupport.setObject(operations, 0, effect)
}

fun TagChip(label: String, onClick: (() -> Unit)?, selected: Boolean, composer: UiComposer, changed: Int, defaults: Int) {
    var isSelected = selected
    composer.startRestartGroup(329672850)
    val dirty = changed or (if (composer.changed(label)) 4 else 2)
    // Bit 2 of defaults means onClick was not supplied, and bit 4 means selected was not. A
    // defaulted parameter gets both bits of its slot set (0x30 or 0x180) and skips the change
    // check.
    val onClickDefault = defaults and 2
    val dirty1: Int
    var onClickAction: (() -> Unit)?
    if (onClickDefault != 0) {
        dirty1 = dirty or 0x30
        onClickAction = onClick
    } else {
        onClickAction = onClick
        dirty1 = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    val selectedDefault = defaults and 4
    val dirty2: Int
    if (selectedDefault != 0) {
        dirty2 = dirty1 or 0x180
    } else {
        dirty2 = dirty1 or (if (composer.changedFlag(isSelected)) 256 else 128)
    }
    if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
        // When onClick is defaulted, a NoOpAction remembered once replaces whatever onClick held;
        // a defaulted selected becomes false.
        if (onClickDefault != 0) {
            var remembered = composer.rememberedValue()
            if (remembered === ComposerDefaults.EMPTY) {
                remembered = NoOpAction(8)
                composer.updateRememberedValue(remembered)
            }
            onClickAction = remembered as () -> Unit
        }
        if (selectedDefault != 0) {
            isSelected = false
        }
        val base = Modifiers.Default
        // A selected chip draws on the theme's primary color. An unselected chip draws on the
        // outline color at 0.12 alpha with a 1.0 border in the full outline color; every shape is
        // rounded 8.
        if (isSelected) {
            composer.startReplaceGroup(-1306177592)
            val color = (composer.consume(ThemeLocals.colors) as ThemeColors).primary
            val shape = ShapeSupport.rounded(8.0f)
            SurfaceSupport.surface(
                androidx.compose.foundation.a.d(base, false, null, onClickAction, 7), shape, color, 0L, 0.0f, 0.0f,
                ComposableLambdaHolder.rememberLambda(1945551260, ChipLabel(label, 0), composer), composer, 12582912, 120,
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1305620088)
            val colorScheme = ThemeLocals.colors
            val color = ColorValues.withAlpha(0.12f, (composer.consume(colorScheme) as ThemeColors).outline)
            val shape = ShapeSupport.rounded(8.0f)
            val clickable = androidx.compose.foundation.a.d(base, false, null, onClickAction, 7)
            val borderColor = (composer.consume(colorScheme) as ThemeColors).outline
            val borderShape = ShapeSupport.rounded(8.0f)
            val borderBrush = SolidFill(borderColor)
            SurfaceSupport.surface(
                clickable.then(BorderModifierNodeElement(1.0f, borderBrush, borderShape)), shape, color, 0L, 0.0f, 0.0f,
                ComposableLambdaHolder.rememberLambda(235598067, ChipLabel(label, 1), composer), composer, 12582912, 120,
            )
            composer.endGroup(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the resolved click action and selection, plus the original
        // defaults, so a rerun resolves the defaults in the same way.
        scope.updateBlock = TagChipRestart(label, onClickAction, isSelected, changed, defaults)
    }
}

fun OverflowMenu(
    onOpen: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
    enabled: Boolean,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-701807430)
    // The four slots are onOpen, onShare, onDelete and enabled. Mask 0x493 checks bit 0 and each
    // slot's unchanged bit, so any changed callback or flag reruns the body.
    val dirty = changed or (if (composer.changedInstance(onOpen)) 4 else 2) or
        (if (composer.changedInstance(onShare)) 32 else 16) or
        (if (composer.changedInstance(onDelete)) 256 else 128) or
        (if (composer.changedFlag(enabled)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        var remembered = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // expanded starts as false; it is remembered without a key, so it persists across
        // recompositions of this menu.
        if (remembered === empty) {
            remembered = StateSupport.mutableStateOf(false)
            composer.updateRememberedValue(remembered)
        }
        val expanded = remembered as MutableValueState<Any?>
        val policy = BoxSupport.boxMeasurePolicy(UiConstants.TOP_START, false)
        val hash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ComposeSupport.materializeModifier(composer, Modifiers.Default)
        val factory = NodeSetters.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        SharedOps.setNodeValue(composer, NodeSetters.setMeasurePolicy, policy)
        SharedOps.setNodeValue(composer, NodeSetters.setLocals, locals)
        val setCompositeHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            KeyHashUpdater.apply(hash, composer, hash, setCompositeHash)
        }
        SharedOps.setNodeValue(composer, NodeSetters.setModifier, materialized)
        // Both toggles are built once over the same expanded state: the first serves as the icon
        // button's click, and the second as the menu's dismiss callback.
        var openAction = composer.rememberedValue()
        if (openAction === empty) {
            openAction = StateToggle(expanded, 3)
            composer.updateRememberedValue(openAction)
        }
        // (dirty shr 3) and 0x380 moves enabled's slot from bits 10 to 12 down to bits 7 to 9 for
        // the callee, so a changed enabled (2048) becomes 256.
        ComposeSupport.iconButton(
            openAction as () -> Unit, null, enabled, null, null, OverflowMenuIcon.moreIconContent, composer,
            ((dirty shr 3) and 0x380) or 0x180006, 58,
        )
        val isExpanded = expanded.value as Boolean
        var dismissAction = composer.rememberedValue()
        if (dismissAction === empty) {
            dismissAction = StateToggle(expanded, 4)
            composer.updateRememberedValue(dismissAction)
        }
        // The menu shows while expanded is true, and MenuContent receives that same state along
        // with the three callbacks.
        MenuSupport.dropdownMenu(
            isExpanded, dismissAction as () -> Unit, null, 0L, null, null, null, 0L, 0.0f,
            ComposableLambdaHolder.rememberLambda(1011065765, MenuContent(onOpen, onShare, onDelete, expanded), composer),
            composer, 48,
        )
        // Closes the box node that holds the button and the menu.
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OverflowMenuRestart(onOpen, onShare, onDelete, enabled, changed)
    }
}

fun TagChipRow(
    tags: List<*>,
    maxVisible: Int,
    onTagClick: (Any?) -> Any?,
    selectedTags: List<*>,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1694866218)
    // The slots checked here are for tags, onTagClick and selectedTags; mask 0x2493 tests bit 0
    // and their unchanged bits.
    val dirty = changed or (if (composer.changedInstance(tags)) 4 else 2) or
        (if (composer.changedInstance(onTagClick)) 256 else 128) or
        (if (composer.changedInstance(selectedTags)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // An empty list emits nothing. The restart group ends here, and when a scope exists it
        // receives a restart block whose last argument is 0.
        if (tags.isEmpty()) {
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TagChipRowRestart(tags, maxVisible, onTagClick, selectedTags, modifier, changed, 0)
                return
            }
            return
        }
        // Shows at most maxVisible tags, and take throws for a negative count. For example, five
        // tags with maxVisible 3 give three chips plus a "+2" chip.
        val visible = tags.take(maxVisible)
        val hiddenCount = tags.size - visible.size
        val rowPolicy = RowSupport.rowMeasurePolicy(
            SpacedArrangement(6.0f, true, NodeSetter.alignmentFunction),
            UiConstants.CENTER_VERTICALLY,
            composer,
            6,
        )
        val hash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ComposeSupport.materializeModifier(composer, modifier)
        val factory = NodeSetters.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        SharedOps.setNodeValue(composer, NodeSetters.setMeasurePolicy, rowPolicy)
        SharedOps.setNodeValue(composer, NodeSetters.setLocals, locals)
        val setCompositeHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            KeyHashUpdater.apply(hash, composer, hash, setCompositeHash)
        }
        SharedOps.setNodeValue(composer, NodeSetters.setModifier, materialized)
        composer.startReplaceGroup(-1215630200)
        // Each visible tag serves both as the chip's String label and as the key passed to
        // changed.
        for (tag in visible as List<String>) {
            // A tag's click action is rebuilt when onTagClick's slot holds the changed value 256
            // or when the tag itself changed. Selection is read from selectedTags afresh for each
            // chip.
            val invalid = ((dirty and 0x380) == 256) or composer.changed(tag)
            var clickAction = composer.rememberedValue()
            if (invalid || clickAction === ComposerDefaults.EMPTY) {
                clickAction = TagClickAction(onTagClick, tag, 0)
                composer.updateRememberedValue(clickAction)
            }
            TagChip(tag, clickAction as () -> Unit, selectedTags.contains(tag), composer, 0, 0)
        }
        composer.endGroup(false)
        // Different replace-group keys keep the "+N" chip apart from its absence. Defaults 6 marks
        // both onClick and selected as defaulted, so the counter chip gets the no-op click and is
        // never selected.
        if (hiddenCount > 0) {
            composer.startReplaceGroup(970379708)
            TagChip("+" + hiddenCount, null, false, composer, 0, 6)
        } else {
            composer.startReplaceGroup(959227892)
        }
        composer.endGroup(false)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The normal path registers its restart block with a last argument of 1, unlike the early
    // empty-list exit.
    val scope = composer.endRestartGroup() ?: return
    scope.updateBlock = TagChipRowRestart(tags, maxVisible, onTagClick, selectedTags, modifier, changed, 1)
}

// Lets the edge effect absorb the fling when its remaining distance is within the stretched distance.
fun absorbFling(effect: EdgeEffect, velocity: Float, size: Float, density: Density): Float {
    val friction = FlingConstants.friction
    // base is friction times a density-scaled constant, and distance = base * exp(rate / (rate -
    // 1) * ln(0.35 * |velocity| / base)).
    val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
    val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
    val base = friction * physicalCoefficient
    val log = Math.log(scaledVelocity / base)
    val distance = (Math.exp(FlingConstants.decelerationRate / FlingConstants.decelerationRateMinusOne * log) * base).toFloat()
    val sdk = Build.VERSION.SDK_INT
    // The edge effect's distance is read only from API 31 on. Below that the threshold is 0, so
    // only a computed distance of 0 or less qualifies.
    if (distance <= (if (sdk >= Build.VERSION_CODES.S) EdgeEffectApi31.getDistance(effect) else 0.0f) * size) {
        val rounded = velocity.roundToInt()
        // From API 31 the effect always absorbs; earlier it absorbs only when finished. Either
        // way, the full velocity is reported as consumed.
        if (sdk >= Build.VERSION_CODES.S) {
            effect.onAbsorb(rounded)
            return velocity
        }
        if (effect.isFinished) {
            effect.onAbsorb(rounded)
        }
        return velocity
    }
    // Nothing is consumed, so the caller keeps the whole velocity.
    return 0.0f
}

/**
 * Each size packs one dimension in its high 32 bits and the other in its low 32, as float bits.
 * The smaller ratio wins: 200x100 into 100x100 gives min(0.5, 1.0) = 0.5. A zero source dimension
 * makes its ratio infinite or NaN.
 */
fun minScaleFactor(srcSize: Long, dstSize: Long): Float =
    Math.min(
        Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
        Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((srcSize and 0xffffffffL).toInt()),
    )

/**
 * Valid indices run from 0 to size - 1, so a size of 0 rejects every index.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
    }
}

fun addSuppressedCompat(exception: Throwable, suppressed: Throwable) {
    // Adding an exception to itself is skipped. An unknown version, or a version of 19 or more,
    // calls addSuppressed directly.
    if (exception !== suppressed) {
        val version = PlatformVersion.versionNumber
        if (version == null || version >= 19) {
            (exception as java.lang.Throwable).addSuppressed(suppressed)
            return
        }
        // Lower versions go through the reflected method when one was found; without it, the
        // suppressed exception is dropped.
        val method = SuppressedReflection.addSuppressedMethod
        if (method != null) {
            method.invoke(exception, suppressed)
        }
    }
}

fun applyColorFilter(bitmap: Bitmap, filterType: Int): Bitmap {
    // Type 0 returns the input itself. Every other type, unknown ones included, draws into a new
    // ARGB_8888 bitmap of the same size through an anti-aliased paint.
    if (filterType == 0) {
        return bitmap
    }
    val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val paint = Paint(1)
    val filter: ColorMatrixColorFilter?
    if (filterType != 1) {
        if (filterType != 2) {
            if (filterType != 3) {
                if (filterType != 4) {
                    // An unknown type gets no filter, so the result is an unchanged copy.
                    filter = null
                } else {
                    val matrix = ColorMatrix()
                    // Type 4 first removes saturation, then scales each color channel by 1.8 and
                    // subtracts 80, keeping alpha. A gray of 100 stays 100, 50 drops to 10, and
                    // 200 reaches 280, which clamps to 255.
                    matrix.setSaturation(0.0f)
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
                // Type 3 raises saturation to 2.2, then scales each channel by 1.2 and subtracts
                // 25, so 100 becomes 95 and 200 becomes 215.
                matrix.setSaturation(2.2f)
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
            // Type 2 replaces red, green and blue each with a fixed weighted sum of all three
            // inputs and keeps alpha. For pure white, red becomes 255 * 1.351, which clamps to
            // 255.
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
        // Type 1 only removes saturation.
        matrix.setSaturation(0.0f)
        filter = ColorMatrixColorFilter(matrix)
    }
    paint.colorFilter = filter
    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
    return result
}

/**
 * Performs a compare-and-set under stateLock. The list is stored only while the record's
 * modification still equals expectedModification; each success adds one to modification, and to
 * structuralChange when structural is true.
 */
fun tryUpdateRecord(record: ListRecord, expectedModification: Int, list: FrozenList, structural: Boolean): Boolean {
    val updated: Boolean
    synchronized(stateLock) {
        val modification = record.modification
        // Example: expecting 5 while the record holds 5 stores the list and leaves 6; a second
        // write that also expects 5 then fails and stores nothing.
        if (modification == expectedModification) {
            record.list = list
            updated = true
            if (structural) {
                record.structuralChange++
            }
            record.modification = modification + 1
        } else {
            updated = false
        }
    }
    return updated
}

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun buffer(flow: kotlinx.coroutines.flow.Flow<Any?>, capacity: Int): kotlinx.coroutines.flow.Flow<Any?>? {
    var bufferCapacity = capacity
    // Only BUFFERED and CONFLATED are accepted below zero.
    if (bufferCapacity < 0 && bufferCapacity != kotlinx.coroutines.channels.Channel.BUFFERED && bufferCapacity != kotlinx.coroutines.channels.Channel.CONFLATED) {
        // Any other negative capacity is reported through Errors.illegalArgument, and null is
        // returned only if that call returns.
        Errors.illegalArgument(
            "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + bufferCapacity,
        )
        return null
    }
    val overflow: kotlinx.coroutines.channels.BufferOverflow
    // CONFLATED becomes capacity 0 with DROP_OLDEST, so older unread values are replaced; every
    // other capacity suspends the producer when the buffer is full.
    if (bufferCapacity == kotlinx.coroutines.channels.Channel.CONFLATED) {
        bufferCapacity = 0
        overflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
    } else {
        overflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND
    }
    // A fusible flow merges the buffer into its own channel settings rather than adding a stage.
    // Any other flow is wrapped in BufferedFlow; neither path changes the context.
    val fusible = flow is kotlinx.coroutines.flow.internal.FusibleFlow<*>
    val empty = kotlin.coroutines.EmptyCoroutineContext
    if (fusible) {
        return (flow as kotlinx.coroutines.flow.internal.FusibleFlow<Any?>).fuse(empty, bufferCapacity, overflow)
    }
    return BufferedFlow(bufferCapacity, overflow, empty, flow)
}

/**
 * A context with no Job is left alone; otherwise its job is cancelled with cause, which may be
 * null.
 */
fun cancelContext(context: kotlin.coroutines.CoroutineContext, cause: CancellationException?) {
    val job = context.get(kotlinx.coroutines.Job) as kotlinx.coroutines.Job?
    if (job != null) {
        job.cancel(cause)
    }
}

fun withChildSemantics(modifier: UiModifier): UiModifier {
    // Appends a ChildSemanticsNodeElement built around SelectorLambda(3) to the end of the
    // modifier chain.
    val properties = SelectorLambda(3)
    return modifier.then(ChildSemanticsNodeElement(properties))
}

suspend fun collectLatest(flow: kotlinx.coroutines.flow.Flow<Any?>, action: (Any?, Any?) -> Any?) {
    // Each upstream value goes to action through the transform stage. Collecting with
    // NoOpCollector only drives the flow, and the call returns when the flow completes.
    val transform = LatestTransform(action, null, 1)
    val overflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND
    val empty = kotlin.coroutines.EmptyCoroutineContext
    // A capacity of 0 replaces the BUFFERED capacity set on the transform stage.
    buffer(TransformLatestSource(transform, flow, empty, kotlinx.coroutines.channels.Channel.BUFFERED, overflow), 0)!!.collect(NoOpCollector.INSTANCE)
}

fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
    // The same reference, including two nulls, compares as equal. Otherwise null sorts before any
    // value, and two values compare through first's compareTo.
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    return first.compareTo(second)
}

fun createCompositionScope(composer: UiComposer): kotlinx.coroutines.CoroutineScope {
    // The scope wraps the composer's effect context as it stands at this call.
    val context = composer.effectContext
    return RememberedScope(context)
}

fun distinctUntilChanged(flow: kotlinx.coroutines.flow.Flow<Any?>): kotlinx.coroutines.flow.Flow<Any?> {
    // A StateFlow already drops repeated equal values, and a DistinctSource already filters, so
    // both come back unchanged instead of gaining another layer.
    if (flow is kotlinx.coroutines.flow.StateFlow<*>) {
        return flow
    }
    if (flow is DistinctSource) {
        return flow
    }
    return DistinctSource(flow)
}

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun ensureContextActive(context: kotlin.coroutines.CoroutineContext) {
    val job = context.get(kotlinx.coroutines.Job) as kotlinx.coroutines.Job?
    if (job != null && !job.isActive) {
        // An inactive job throws its cancellation exception here; a missing or active Job lets the
        // call return normally.
        throw job.getCancellationException()
    }
}
