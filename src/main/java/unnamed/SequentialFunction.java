/*
 * Listener that passes each value to first and then to second, and returns Unit; both caseIndex
 * branches do the same.
 */
package unnamed;

import kotlin.Unit;

public final class SequentialFunction implements ListenerMarker {
    public final int caseIndex;
    public final ListenerMarker first;
    public final ListenerMarker second;

    public SequentialFunction(ListenerMarker first, ListenerMarker second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.ListenerMarker
    public final Object invoke(Object data) {
        switch (caseIndex) {
            case 0:
                // The order is fixed: second runs only after first returns, and an exception from
                // first means second is never called.
                this.first.invoke(data);
                this.second.invoke(data);
                return Unit.INSTANCE;
            default:
                this.first.invoke(data);
                this.second.invoke(data);
                return Unit.INSTANCE;
        }
    }
}
