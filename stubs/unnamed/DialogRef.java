// Stands in for the dialog or snackbar data that holds the continuation of its caller (DispatchTask kind 15).
package unnamed;

public final class DialogRef {
    public final CancellableContinuationImpl continuation;

    public DialogRef(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }
}
