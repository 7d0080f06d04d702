// Stands in for Compose UI's popup and dialog windows: an invisible view in the activity whose composed children live in an android.app.Dialog's column.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function0;

public final class DialogHost extends android.view.ViewGroup {
    public final PolicyLayout content;
    public final Dialog dialog;
    Function0<?> onDismiss;

    public DialogHost(Context context) {
        super(context);
        setVisibility(GONE);
        content = new PolicyLayout(context);
        content.setPolicy(new LayoutPolicy(LayoutPolicy.COLUMN, 0f, UiConstants.TOP_START));
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setOnCancelListener(d -> {
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
    }

    void setShowing(boolean showing) {
        if (showing && !dialog.isShowing()) {
            dialog.show();
        } else if (!showing && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A dialog whose node leaves the composition closes. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setShowing(false);
    }

    // The composer puts this node's children here; they go to the dialog's column.

    @Override
    public int getChildCount() {
        return content.getChildCount();
    }

    @Override
    public View getChildAt(int index) {
        return content.getChildAt(index);
    }

    @Override
    public void addView(View child, int index) {
        content.addView(child, index);
    }

    @Override
    public void removeView(View view) {
        content.removeView(view);
    }

    @Override
    public void removeViews(int start, int count) {
        content.removeViews(start, count);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
