// Stands in for kotlinx-coroutines' internal NopCollector: a collector that drops every value.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector<Object> {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    private NoOpCollector() {
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
