/*
 * A Kotlin continuation that can also take values by a status-returning offer, a submit that
 * registers a callback, a plain dispatch, or close with a cause.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ChannelOps extends Continuation {

   OfferStatus tryOffer(Object value, ListenerMarker onReady);

   void submitWithCallback(Object value, ListenerMarker onReady);

   void dispatch(Object value);

   boolean close(Throwable cause);
}
