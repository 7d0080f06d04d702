// Stands in for Compose UI's Alignment values, as android.view.Gravity values.
package unnamed;

import android.view.Gravity;

public final class UiConstants {
    public static final int CENTER = Gravity.CENTER;
    public static final int TOP_START = Gravity.TOP | Gravity.START;
    public static final int TOP_END = Gravity.TOP | Gravity.END;
    /** Alignment.CenterVertically. */
    public static final int CENTER_VERTICALLY = Gravity.CENTER_VERTICAL;

    private UiConstants() {
    }
}
