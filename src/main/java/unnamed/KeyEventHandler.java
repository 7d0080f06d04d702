/*
 * Packs four unrelated callbacks into one class, selected by kind, with first and second as
 * kind-specific inputs. Kind 0 checks a KeyGuard, 1 creates a MutableSnapshot with a fresh id, and
 * 2 removes a listener entry from a BroadcastFrameClock. Any other kind handles a right-arrow key
 * press.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class KeyEventHandler implements ListenerMarker {
   public final int kind;
   public final Object first;
   public final Object second;

   public KeyEventHandler(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
      case 0: {
         KeyEvent event = ((KeyEventWrapper)arg).event;
         MutableValueState state = (MutableValueState)this.second;
         // Kind 0 never consumes the event. It only sets the state to false when the guard is
         // disabled.
         if (!((KeyGuard)this.first).isEnabled()) {
            state.setValue(Boolean.FALSE);
         }

         return Boolean.FALSE;
      }
      case 1: {
         SnapshotIdSet invalid = (SnapshotIdSet)arg;
         long id;
         // Incrementing the shared counter under IdCounter.lock gives each snapshot a distinct id.
         // The post-increment hands out the value from before the increment.
         synchronized(IdCounter.lock) {
            id = IdCounter.nextId++;
         }

         ListenerMarker firstListener = (ListenerMarker)this.first;
         ListenerMarker secondListener = (ListenerMarker)this.second;
         return new MutableSnapshot(id, invalid, firstListener, secondListener);
      }
      case 2: {
         Throwable cause = (Throwable)arg;
         BroadcastFrameClock clock = (BroadcastFrameClock)this.first;
         Object lock = clock.lock;
         ListenerEntry entry = (ListenerEntry)this.second;
         // Removal runs under the clock's own lock, so it is serialized with other code that
         // holds that lock.
         synchronized(lock) {
            ((ArrayList)clock.listeners).remove(entry);
         }

         return Unit.INSTANCE;
      }
      default: {
         KeyEvent event = ((KeyEventWrapper)arg).event;
         List items = (List)this.first;
         Boolean handled;
         // Only a DPAD_RIGHT key-down with a non-empty list is consumed, passing the list's first
         // item to the second listener. The matching key-up returns false.
         if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN && !items.isEmpty()) {
            ((ListenerMarker)this.second).invoke(Strings.first(items));
            handled = Boolean.TRUE;
         } else {
            handled = Boolean.FALSE;
         }

         return handled;
      }
      }
   }
}
