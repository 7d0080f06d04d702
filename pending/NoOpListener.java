package unnamed;

public final class NoOpListener extends Node implements Listener {
   @Override
   public final void onEvent(Event event) {
   }
}
