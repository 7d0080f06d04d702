/*
 * Forwards leftover nested-scroll movement to a ScrollLogic. After a child has scrolled or flung,
 * any remaining delta or velocity goes through the logic's scrollable state or fling animation,
 * but only while enabled is true.
 */
package unnamed

// Nested-scroll connection that, while enabled, hands post-scroll deltas and post-fling velocity to the scroll logic.
class ScrollableNestedScrollConnection(
    val source: ScrollLogic,
    var enabled: Boolean,
) : NestedScrollConnection {

    // Dispatches the remaining scroll delta unless a scroll is already in progress
    override fun onPostScroll(sourceUnused: Int, currentUnused: Long, value: Long): Long {
        if (enabled) {
            val logic = source
            // The delta is converted to float and reversed if needed, then dispatched. The
            // consumed amount is reversed back and packed. The method returns 0 when disabled or
            // while a scroll is in progress.
            if (!logic.scrollableState.isScrollInProgress()) {
                return logic.toOffset(
                    logic.reverseIfNeeded(
                        logic.scrollableState.dispatchRawDelta(logic.reverseIfNeeded(logic.toFloat(value)))
                    )
                )
            }
        }
        return 0L
    }

    // Flings with the remaining velocity unless a fling is running; returns the velocity that was consumed
    override suspend fun onPostFling(previous: Long, value: Long): Any? {
        // Stays 0 when disabled, so a disabled connection reports that it consumed no velocity.
        var delta = 0L
        if (enabled) {
            val logic = source
            // While a fling runs, nothing is left over, so the whole velocity counts as consumed.
            // For example, value (100, 50) with a fling leaving (20, 0) gives consumed (80, 50).
            val velocityLeft = if (logic.isFlinging) 0L else logic.doFlingAnimation(value).packedValue
            delta = Velocity.minus(value, velocityLeft)
        }
        return Velocity(delta)
    }
}
