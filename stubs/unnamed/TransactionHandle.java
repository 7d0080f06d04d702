// Stands in for the unidentified library owner of a Handle (DispatchTask kind 4).
package unnamed;

public final class TransactionHandle {
    public final Handle handle;

    public TransactionHandle(Handle handle) {
        this.handle = handle;
    }
}
