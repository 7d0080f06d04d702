// Stands in for AndroidX Lifecycle's LifecycleEventObserver.
package unnamed;

public interface LifecycleStateObserver {
    void onStateChanged(Owner owner, LifecycleEvent event);
}
