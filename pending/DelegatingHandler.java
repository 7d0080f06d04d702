package unnamed;

public final class DelegatingHandler extends Node implements Visitor {
    public ListenerMarker delegate;

    @Override // unnamed.Visitor
    public final void dispatch(NodeEvent event) {
        this.delegate.invoke(event);
    }
}
