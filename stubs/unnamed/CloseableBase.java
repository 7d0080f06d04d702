// Stands in for Okio's ForwardingSource: a source that hands its calls on to a delegate.
package unnamed;

public abstract class CloseableBase implements CloseableSource {
    public final CloseableSource delegate;

    public CloseableBase(CloseableSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        delegate.close();
    }
}
