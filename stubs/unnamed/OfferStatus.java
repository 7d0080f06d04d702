// Stands in for kotlinx-coroutines' resume token that CancellableContinuation.tryResume returns.
package unnamed;

public final class OfferStatus {
}
