// Stands in for the continuation of an emitter suspended on kotlinx-coroutines' SharedFlow buffer.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SlotOwner extends Continuation<Unit> {
}
