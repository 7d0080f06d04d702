// Stands in for Compose UI's TextAlign: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end.
package unnamed;

import android.view.Gravity;

public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }

    /** The horizontal android.view.Gravity of this alignment. */
    int gravity() {
        switch (value) {
            case 1:
                return Gravity.LEFT;
            case 2:
                return Gravity.RIGHT;
            case 3:
                return Gravity.CENTER_HORIZONTAL;
            case 6:
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextAlignment && ((TextAlignment) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
