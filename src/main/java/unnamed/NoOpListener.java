/*
 * A modifier node whose state-change callback ignores every event.
 */
package unnamed;

public final class NoOpListener extends ModifierNode implements StateListener {
   @Override
   public final void onStateChanged(NodeState event) {
   }
}
