// Stands in for an unidentified AndroidX lifecycle observer (a merged class's kind 0) that DispatchTask kind 11 adds to its owner's lifecycle; it keeps the last event it was given.
package unnamed;

public final class OwnerListener implements LifecycleStateObserver {
    public final Owner owner;
    public LifecycleEvent lastEvent;

    /** kind is the merged class's selector. */
    public OwnerListener(int kind, Owner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(Owner source, LifecycleEvent event) {
        lastEvent = event;
    }
}
