/*
 * Layout parameters that add span size, span index and four flags to the base parameters. These
 * extra fields start at zero or false under each of the three constructors.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SpanLayoutParams extends BaseLayoutParams {
    public boolean fullSpan;
    public boolean ignoreSpan;
    public boolean appearsFirst;
    public boolean appearsLast;
    public int spanSize;
    public int spanIndex;

    public SpanLayoutParams(int width, int height) {
        super(width, height);
    }

    public SpanLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
