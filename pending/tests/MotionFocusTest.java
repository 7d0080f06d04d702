package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EdgeEffect;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Focus search beyond bounds (PlacementFunction cases 1 and 2), UiHelpers' focus helpers and absorbFling. */
@RunWith(RobolectricTestRunner.class)
public class MotionFocusTest {
    private final OwnerView owner = new OwnerView();
    private final FocusTarget parent = new FocusTarget();
    private final FocusTarget a = new FocusTarget();
    private final FocusTarget b = new FocusTarget();
    private final FocusTarget c = new FocusTarget();
    private final LayoutNode root = new LayoutNode(owner, null, 0f, 0f, 300f, 100f, parent);
    private final LayoutNode nodeA = new LayoutNode(null, root, 0f, 0f, 100f, 100f, a);
    private final LayoutNode nodeB = new LayoutNode(null, root, 100f, 0f, 200f, 100f, b);
    private final LayoutNode nodeC = new LayoutNode(null, root, 200f, 0f, 300f, 100f, c);
    private final List<FocusTarget> found = new ArrayList<>();
    private final Decorator onFound = new Decorator() {
        @Override
        public Boolean invoke(FocusTarget target) {
            found.add(target);
            return true;
        }
    };

    private static BeyondBoundsScope more(boolean hasMore) {
        return () -> hasMore;
    }

    @Test
    public void searchBeyondBoundsFindsTheNextOrNearestAndStopsWhenNoneIsLeft() {
        owner.getFocusOwner().activeFocusTarget = a;
        assertEquals(true, new PlacementFunction(null, a, parent, a, FocusSearch.NEXT, onFound, 1).invoke(more(true)));
        assertEquals(true, new PlacementFunction(null, a, parent, new FocusHolder(0f, 0f, 100f, 100f), FocusUtils.RIGHT, onFound, 2)
                .invoke(more(true)));
        assertEquals(List.of(b, b), found);

        nodeB.placed = false;
        nodeC.placed = false;
        assertNull(new PlacementFunction(null, a, parent, a, FocusSearch.NEXT, onFound, 1).invoke(more(true)));
        assertEquals(false, new PlacementFunction(null, a, parent, a, FocusSearch.NEXT, onFound, 1).invoke(more(false)));
        assertEquals(false, new PlacementFunction(null, a, parent, new FocusHolder(0f, 0f, 100f, 100f), FocusUtils.RIGHT, onFound, 2)
                .invoke(more(false)));

        // Focus moved elsewhere: stop without searching.
        owner.getFocusOwner().activeFocusTarget = c;
        assertEquals(true, new PlacementFunction(null, a, parent, a, FocusSearch.NEXT, onFound, 1).invoke(more(true)));
        assertEquals(2, found.size());
    }

    @Test
    public void focusHelpers() {
        owner.getFocusOwner().activeFocusTarget = a;
        assertSame(a, UiHelpers.findActiveFocusTarget(c));
        assertNull(UiHelpers.findFocusedChild(parent));
        b.focusState = NodeState.ActiveParent;
        assertSame(b, UiHelpers.findFocusedChild(parent));
        a.isAttached = false;
        assertNull(UiHelpers.findActiveFocusTarget(c));

        FocusHolder bounds = UiHelpers.focusBounds(b);
        assertEquals(100f, bounds.left, 0f);
        assertEquals(200f, bounds.right, 0f);
        assertTrue(UiHelpers.isLayoutAttachedAndPlaced(b));
        nodeB.placed = false;
        assertFalse(UiHelpers.isLayoutAttachedAndPlaced(b));
    }

    @Test
    public void absorbFlingTakesAShortFlingIntoAStretchedEdge() {
        int[] absorbed = {0};
        EdgeEffect stretched = new EdgeEffect(RuntimeEnvironment.getApplication()) {
            @Override
            public float getDistance() {
                return 0.05f;
            }

            @Override
            public void onAbsorb(int velocity) {
                absorbed[0] = velocity;
            }
        };
        Density density = DensityKt.Density(1f, 1f);
        // 200 px/s flings about 12 px, within 0.05 of 1000 px.
        assertEquals(200f, UiHelpers.absorbFling(stretched, 200f, 1000f, density), 0f);
        assertEquals(200, absorbed[0]);
        assertEquals(0f, UiHelpers.absorbFling(stretched, 5000f, 1000f, density), 0f);
        assertEquals(200, absorbed[0]);
    }
}
