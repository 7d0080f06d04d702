// Stands in for the Compose runtime's slot wrapper of a remembered RememberObserver.
package unnamed;

public final class RememberObserverHolder {
    public final RememberObserver observer;

    public RememberObserverHolder(RememberObserver observer) {
        this.observer = observer;
    }
}
