// Stands in for the callback, kotlin's Function1, that the Compose runtime's SnapshotStateObserver calls for each changed scope.
package unnamed;

public interface ChangeCallback {
    void invoke(Object scope);
}
