// Stands in for kotlinx-coroutines' internal NotCompleted state of a CancellableContinuation.
package unnamed;

public final class PendingState {
    public static final PendingState INSTANCE = new PendingState();

    private PendingState() {
    }
}
