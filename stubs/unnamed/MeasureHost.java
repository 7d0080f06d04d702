// Stands in for Compose UI's MeasureScope (also MeasureContext): dp to pixels, and the layout result of a measure block.
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public class MeasureHost implements LayoutContext {
    public final float density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public MeasureHost(float density) {
        this.density = density;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    /** Dp.roundToPx. */
    public int toPixels(float dp) {
        return Math.round(dp * density);
    }

    /** MeasureScope.layout(width, height, alignmentLines, placementBlock). */
    public MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement) {
        // Any width and height are accepted here; Compose's layout throws when a side is outside
        // its allowed range.
        return new MeasureResult(width, height, alignmentLines, placement);
    }

    /** Compose UI's MeasureResult: the size and the block that places the children. */
    public static final class MeasureResult {
        public final int width;
        public final int height;
        public final Map alignmentLines;
        private final Function1 placement;

        MeasureResult(int width, int height, Map alignmentLines, Function1 placement) {
            this.width = width;
            this.height = height;
            this.alignmentLines = alignmentLines;
            this.placement = placement;
        }

        public void placeChildren() {
            placement.invoke(this);
        }
    }
}
