// Stands in for AndroidX Lifecycle's ViewModel: closes its closeables when its store clears it.
package unnamed;

public abstract class ViewModelBase {
    public final DisposableRegistry impl = new DisposableRegistry();

    protected void onCleared() {
    }

    /**
     * Anyone can call this here, while in AndroidX clear is not public.
     */
    public final void clear() {
        impl.disposed = true;
        synchronized (impl.lock) {
            for (Object closeable : impl.keyedDisposables.values()) {
                DisposableRegistry.closeQuietly((AutoCloseable) closeable);
            }
            for (Object closeable : impl.disposables) {
                DisposableRegistry.closeQuietly((AutoCloseable) closeable);
            }
            impl.disposables.clear();
        }
        onCleared();
    }

    /** Once cleared, a closeable added is closed at once; one replaced under its key is closed. */
    public void addCloseable(String key, AutoCloseable closeable) {
        if (impl.disposed) {
            DisposableRegistry.closeQuietly(closeable);
            return;
        }
        AutoCloseable old;
        synchronized (impl.lock) {
            old = (AutoCloseable) impl.keyedDisposables.put(key, closeable);
        }
        DisposableRegistry.closeQuietly(old);
    }

    public void addCloseable(AutoCloseable closeable) {
        if (impl.disposed) {
            DisposableRegistry.closeQuietly(closeable);
            return;
        }
        synchronized (impl.lock) {
            impl.disposables.add(closeable);
        }
    }

    public AutoCloseable getCloseable(String key) {
        synchronized (impl.lock) {
            return (AutoCloseable) impl.keyedDisposables.get(key);
        }
    }
}
