// Stands in for Compose foundation's LazyRow: a HorizontalScrollView around a row of every declared item, each item kept by its key.
package unnamed;

import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyRows {
    private LazyRows() {
    }

    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, overscroll, content). */
    public static void show(UiModifier modifier, LazyListState state, Object contentPadding, SpacedArrangement arrangement,
            Object verticalAlignment, Object flingBehavior, boolean userScrollEnabled, Object overscroll, Function1 content,
            UiComposer composer, int changed, int defaults) {
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        HorizontalScrollView scroll = (HorizontalScrollView) NodeViews.start(composer, context -> new HorizontalScrollView(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                PointerInput.touch(this, event);
                return super.dispatchTouchEvent(event);
            }
        });
        state.view = scroll;
        NodeViews.modifier(composer, modifier);
        float spacing = arrangement == null ? 0f : arrangement.space;
        // Items are always centered vertically here, and contentPadding, flingBehavior and
        // userScrollEnabled are ignored; LazyRow defaults to Alignment.Top and honors those
        // arguments.
        Layouts.layout(composer, new LayoutPolicy(LayoutPolicy.ROW, spacing, UiConstants.CENTER_VERTICALLY), Modifiers.Default, () -> {
            LazyItemScope itemScope = new LazyItemScope();
            for (Object[] item : scope.items) {
                composer.startMovableGroup(-1140914094, item[0]);
                ((QuadFunction) item[1]).apply(itemScope, item[2], composer, 0);
                composer.endGroup(false);
            }
            return Unit.INSTANCE;
        });
        composer.endNode();
    }
}
