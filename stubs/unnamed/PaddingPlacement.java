// Stands in for the placement lambda of a layout modifier that widens (kind 1) or heightens (kind 0) its child by a padding on each side: the child is placed that padding before the start.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingPlacement implements Function1<Object, Unit> {
    private final int padding;
    private final int kind;
    private final Child child;

    public PaddingPlacement(int padding, int kind, Child child) {
        this.padding = padding;
        this.kind = kind;
        this.child = child;
    }

    @Override
    public Unit invoke(Object scope) {
        if (kind == 1) {
            child.placeAt(-padding, 0);
        } else {
            child.placeAt(0, -padding);
        }
        return Unit.INSTANCE;
    }
}
