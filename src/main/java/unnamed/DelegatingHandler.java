/*
 * Modifier node that passes each state change on to its delegate, which must be assigned before
 * any event arrives.
 */
package unnamed;

public final class DelegatingHandler extends ModifierNode implements StateListener {
    public ListenerMarker delegate;

    @Override // unnamed.StateListener
    public final void onStateChanged(NodeState event) {
        this.delegate.invoke(event);
    }
}
