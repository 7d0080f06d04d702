// Stands in for Compose UI's LayoutNode as a view: a ViewGroup that places its children in a row, a column or a box as its LayoutPolicy says (a box child's own gravity, from align, first).
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class PolicyLayout extends ViewGroup {
    private LayoutPolicy policy = new LayoutPolicy(LayoutPolicy.BOX, 0f, UiConstants.TOP_START);

    public PolicyLayout(Context context) {
        super(context);
    }

    public LayoutPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(LayoutPolicy policy) {
        this.policy = policy;
        requestLayout();
    }

    private int spacing() {
        return Math.round(policy.spacing * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int main = 0;
        int cross = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole spec. Compose's Row and Column give each
            // child only the main-axis space that the earlier children left.
            measureChild(child, widthSpec, heightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (policy.kind == LayoutPolicy.ROW) {
                main += w;
                cross = Math.max(cross, h);
            } else if (policy.kind == LayoutPolicy.COLUMN) {
                main += h;
                cross = Math.max(cross, w);
            } else {
                main = Math.max(main, w);
                cross = Math.max(cross, h);
            }
            count++;
        }
        if (policy.kind != LayoutPolicy.BOX && count > 1) {
            main += spacing() * (count - 1);
        }
        int width = policy.kind == LayoutPolicy.COLUMN ? cross : main;
        int height = policy.kind == LayoutPolicy.COLUMN ? main : cross;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        int offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int gravity = policy.gravity;
            if (child.getLayoutParams() instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity != -1) {
                gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            }
            // There is no right-to-left mirroring: a row runs left to right and end gravity means
            // right. Compose mirrors Row and Alignment.End under an RTL layout direction.
            int x = along(gravity & Gravity.HORIZONTAL_GRAVITY_MASK, innerWidth - w, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT);
            int y = along(gravity & Gravity.VERTICAL_GRAVITY_MASK, innerHeight - h, Gravity.CENTER_VERTICAL, Gravity.BOTTOM);
            if (policy.kind == LayoutPolicy.ROW) {
                x = offset;
                offset += w + spacing();
            } else if (policy.kind == LayoutPolicy.COLUMN) {
                y = offset;
                offset += h + spacing();
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
        }
    }

    private static int along(int gravity, int free, int center, int end) {
        if (gravity == center) {
            return free / 2;
        }
        return gravity == end ? free : 0;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    public LayoutParams generateLayoutParams(android.util.AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }
}
