// Stands in for Compose foundation-layout's Spacer (also SpacerComposables.Spacer): an empty view sized by its modifier.
package unnamed;

import android.content.Context;
import android.view.View;

public final class SpacerViews {
    private SpacerViews() {
    }

    /** An empty view: a side its modifier does not size is 0, as a Spacer's. */
    static final class SpacerView extends View {
        SpacerView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            setMeasuredDimension(MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthSpec) : 0,
                    MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec) : 0);
        }
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        NodeViews.start(composer, SpacerView::new);
        NodeViews.modifier(composer, modifier);
        composer.endNode();
    }
}
