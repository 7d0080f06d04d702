/*
 * Builds a row of three 100-wide focus targets under a parent and invokes the focus-search
 * PlacementFunction with a BeyondBoundsScope that reports whether more content exists. The
 * callback records each target found, so results show both the return value and whether a search
 * happened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Focus search beyond bounds: PlacementFunction cases 1 (next) and 2 (nearest). */
@RunWith(RobolectricTestRunner.class)
public class PlacementFunctionFocusTest {
    @Test
    public void searchBeyondBoundsFindsTheNextOrNearestAndStopsWhenNoneIsLeft() {
        OwnerView owner = new OwnerView();
        FocusTarget parent = new FocusTarget(), a = new FocusTarget(), b = new FocusTarget(), c = new FocusTarget();
        // Children a, b and c cover x 0..100, 100..200 and 200..300, so b is both next to a and
        // nearest on its right.
        LayoutNode root = new LayoutNode(owner, null, 0f, 0f, 300f, 100f, parent);
        new LayoutNode(null, root, 0f, 0f, 100f, 100f, a);
        LayoutNode nodeB = new LayoutNode(null, root, 100f, 0f, 200f, 100f, b);
        LayoutNode nodeC = new LayoutNode(null, root, 200f, 0f, 300f, 100f, c);
        List<FocusTarget> found = new ArrayList<>();
        FocusFoundCallback onFound = new FocusFoundCallback() {
            @Override
            public Boolean invoke(FocusTarget target) {
                found.add(target);
                // Returning true tells the search the found target was accepted.
                return true;
            }
        };
        // more says further content may still appear; noMore says nothing is left.
        BeyondBoundsScope more = () -> true, noMore = () -> false;
        Rect rectA = new Rect(0f, 0f, 100f, 100f);
        // The search only proceeds while a is the active focus target.
        owner.getFocusOwner().activeFocusTarget = a;
        assertEquals(true, new PlacementFunction(null, a, parent, a, FocusSearch.NEXT, onFound, 1).invoke(more));
        assertEquals(true, new PlacementFunction(null, a, parent, rectA, FocusUtils.RIGHT, onFound, 2).invoke(more));
        assertEquals(List.of(b, b), found);

        // Unplaced nodes are not candidates, so neither mode can find anything.
        nodeB.placed = false;
        nodeC.placed = false;
        // With nothing found but more content possible, the result is null, so searching
        // continues.
        assertNull(new PlacementFunction(null, a, parent, a, FocusSearch.NEXT, onFound, 1).invoke(more));
        // With nothing found and no more content, the result is false.
        assertEquals(false, new PlacementFunction(null, a, parent, a, FocusSearch.NEXT, onFound, 1).invoke(noMore));
        assertEquals(false, new PlacementFunction(null, a, parent, rectA, FocusUtils.RIGHT, onFound, 2).invoke(noMore));

        // Focus moved elsewhere: stop without searching.
        owner.getFocusOwner().activeFocusTarget = c;
        // The result is true even though onFound is not called, which the next line confirms.
        assertEquals(true, new PlacementFunction(null, a, parent, a, FocusSearch.NEXT, onFound, 1).invoke(more));
        assertEquals(2, found.size());
    }
}
