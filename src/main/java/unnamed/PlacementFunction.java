/*
 * One-argument function with three behaviours selected by caseIndex. Case 0, built by the first
 * constructor, places each measured child in a placement context. A child's own cross alignment
 * from its parent data is used when present; otherwise the measurer's alignment decides. The
 * main-axis position is taken from the matching childOffsets entry. Cases 1 and 2, built by the
 * second constructor, run a focus search inside a beyond-bounds scope. They search only while
 * operandA is still the owner's active focus target, and otherwise return TRUE at once.
 */
package unnamed;

import java.io.Serializable;

public final class PlacementFunction extends kotlin.jvm.internal.Lambda<Object> implements ListenerMarker {
    /**
     * 0 for child placement; 1 and 2 choose between the next-target and the nearest-match focus
     * search.
     */
    public final int caseIndex;
    public final Object extra;
    /**
     * The per-child offsets in case 0, and the found-target callback in cases 1 and 2.
     */
    public final Serializable flags;
    /**
     * The available cross-axis space in case 0, and the search direction in cases 1 and 2.
     */
    public final int measure;
    public final Object operandA;
    public final Object operandB;

    public PlacementFunction(Child[] children, Measurer measurer, int measure, MeasureHost host, int[] childOffsets) {
        super(1);
        this.caseIndex = 0;
        this.operandA = children;
        this.operandB = measurer;
        this.measure = measure;
        this.extra = host;
        this.flags = childOffsets;
    }

    @Override // unnamed.ListenerMarker
    public final Object invoke(Object data) {
        Boolean bool = null;
        switch (caseIndex) {
            case 0:
                PlacementContext placementContext = (PlacementContext) data;
                Child[] children = (Child[]) this.operandA;
                Measurer measurer = (Measurer) this.operandB;
                LayoutContext layoutContext = (MeasureHost) this.extra;
                int[] childOffsets = (int[]) this.flags;
                int space = this.measure;
                int index = 0;
                // childOffsets is indexed in step with children, so it needs at least as many
                // entries as there are children.
                for (Child node : children) {
                    int nextIndex = index + 1;
                    node.getClass();
                    Object parentData = node.getParentData();
                    ChildLayoutData layoutData;
                    // Parent data of any other type counts as absent, so the measurer's alignment
                    // applies.
                    if (parentData instanceof ChildLayoutData) {
                        layoutData = (ChildLayoutData) parentData;
                    } else {
                        layoutData = null;
                    }
                    LayoutDirection layoutDirection = layoutContext.getLayoutDirection();
                    CrossAlignment crossAlignment = layoutData != null ? layoutData.crossAlignment : null;
                    // Both aligners receive the free space, space minus the child's measured size,
                    // together with the layout direction; for example, space 100 and a child of 40
                    // pass 60.
                    PlacementContext.place(placementContext, node, crossAlignment != null ? crossAlignment.align(space - node.measuredSize, layoutDirection) : measurer.alignment.align(0, space - node.measuredSize, layoutDirection), childOffsets[index]);
                    index = nextIndex;
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                BeyondBoundsScope scope = (BeyondBoundsScope) data;
                FocusTarget target = (FocusTarget) this.operandB;
                // If the active focus target is no longer operandA, no search runs.
                if ((FocusTarget) this.operandA == ((FocusOwnerState) ((OwnerView) NodeUtils.requireOwner(target)).getFocusOwner()).activeFocusTarget) {
                    boolean found = FocusSearch.findNext(target, (FocusTarget) this.extra, this.measure, (FocusFoundCallback) this.flags);
                    // When nothing is found but the scope reports more content, the result stays
                    // null rather than FALSE.
                    if (found || !scope.hasMoreContent()) {
                        bool = found;
                    }
                } else {
                    bool = Boolean.TRUE;
                }
                return bool;
            default:
                BeyondBoundsScope scope2 = (BeyondBoundsScope) data;
                FocusTarget target2 = (FocusTarget) this.operandB;
                if ((FocusTarget) this.operandA == ((FocusOwnerState) ((OwnerView) NodeUtils.requireOwner(target2)).getFocusOwner()).activeFocusTarget) {
                    Rect focusedRect = (Rect) this.extra;
                    // Same flow as case 1, but uses the nearest-match search with the focused rect from
                    // extra.
                    boolean found2 = FocusUtils.findNearest(this.measure, (FocusFoundCallback) this.flags, target2, focusedRect);
                    if (found2 || !scope2.hasMoreContent()) {
                        bool = found2;
                    }
                } else {
                    bool = Boolean.TRUE;
                }
                return bool;
        }
    }

    /**
     * Constructor for cases 1 and 2; tag only separates this signature from the other and is not
     * stored.
     */
    public PlacementFunction(kotlin.jvm.internal.DefaultConstructorMarker tag, FocusTarget node, FocusTarget focusableNode, Object focused, int direction, FocusFoundCallback onFound, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.operandA = node;
        this.operandB = focusableNode;
        this.extra = focused;
        this.measure = direction;
        this.flags = onFound;
    }
}
