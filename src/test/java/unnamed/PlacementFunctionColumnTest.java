/*
 * Runs a column's PlacementFunction on three children of different widths and checks their x, y
 * positions within a width of 100.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class PlacementFunctionColumnTest {
    @Test
    public void columnPlacesChildrenAtTheirOffsetsWithTheirOwnCrossAlignmentFirst() {
        ChildLayoutData endAligned = new ChildLayoutData();
        endAligned.crossAlignment = new CrossAlignment(2);
        Child centered = new Child(40, 10);
        Child atEnd = new Child(20, 10, endAligned);
        Child other = new Child(30, 10, "not layout data");
        MeasureHost scope = new MeasureHost(1f);
        scope.layoutDirection = LayoutDirection.Ltr;
        // The offsets give each child's y; x comes from centring within the 100-pixel width or
        // from a child's own cross alignment.
        new PlacementFunction(new Child[] {centered, atEnd, other}, new Measurer(new HorizontalAlignment(0f)), 100, scope,
                new int[] {0, 10, 25}).invoke(new PlacementContext());
        // Centred: (100 - 40) / 2 = 30. End-aligned: 100 - 20 = 80. The child whose data is not
        // ChildLayoutData uses the column's alignment: (100 - 30) / 2 = 35.
        assertEquals(Arrays.asList(30, 0, 80, 10, 35, 25),
                Arrays.asList(centered.x, centered.y, atEnd.x, atEnd.y, other.x, other.y));
    }
}
