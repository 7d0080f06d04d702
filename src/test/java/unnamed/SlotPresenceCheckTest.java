/*
 * With the interval 0..4, the after check reports more content and the before check reports none.
 * Once the holder holds 3..9, both answers flip, so SlotPresenceCheck reads the holder's interval
 * on every call rather than at construction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class SlotPresenceCheckTest {
    @Test
    public void readsTheHoldersIntervalOnEveryCall() {
        ResultHolder holder = new ResultHolder();
        holder.value = new Interval(0, 4);
        BeyondBoundsOwner owner = new BeyondBoundsOwner(10);
        SlotPresenceCheck after = new SlotPresenceCheck(owner, holder, 2);
        SlotPresenceCheck before = new SlotPresenceCheck(owner, holder, BeyondBoundsOwner.BEFORE);
        boolean first = after.hasMoreContent();
        boolean firstBefore = before.hasMoreContent();
        holder.value = new Interval(3, 9);
        assertEquals(Arrays.asList(true, false, false, true),
                Arrays.asList(first, firstBefore, after.hasMoreContent(), before.hasMoreContent()));
    }
}
