// Stands in for AndroidX Lifecycle's SynchronizedObject, a plain monitor.
package unnamed;

public final class ObjectLock {
    public ObjectLock(int unused) {
    }
}
