// Stands in for kotlinx-coroutines' resume token that CancellableContinuation.tryResume returns.
package unnamed;

public final class OfferStatus {
    public final Object token;

    public OfferStatus(Object token) {
        this.token = token;
    }
}
