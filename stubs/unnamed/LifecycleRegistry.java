// Stands in for AndroidX Lifecycle's LifecycleRegistry: hands each event to the observers of one owner.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    private final Owner owner;
    private final List<LifecycleStateObserver> observers = new ArrayList<>();

    public LifecycleRegistry(Owner owner) {
        this.owner = owner;
    }

    /**
     * A new observer gets no catch-up events here, unlike AndroidX, which replays events up to the
     * current state.
     */
    public void addObserver(LifecycleStateObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(LifecycleStateObserver observer) {
        observers.remove(observer);
    }

    /** Observers may remove themselves while an event is handed out. */
    public void handleEvent(LifecycleEvent event) {
        for (LifecycleStateObserver observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onStateChanged(owner, event);
            }
        }
    }
}
