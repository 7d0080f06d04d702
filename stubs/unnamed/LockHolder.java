// Stands in for a library's holder of a lock object.
package unnamed;

public final class LockHolder {
    public final Object lock;

    public LockHolder(Object lock) {
        this.lock = lock;
    }
}
