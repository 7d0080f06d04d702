// Stands in for the Compose runtime's composition-scoped CoroutineScope (rememberCoroutineScope): cancelled when forgotten.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class RememberedScope implements CoroutineScope, RememberObserver {
    private final CoroutineContext context;

    public RememberedScope(CoroutineContext context) {
        // A Job in context becomes the parent here; Compose rejects such contexts.
        this.context = context.plus(JobKt.Job(context.get(Job.Key)));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        context.get(Job.Key).cancel(new CancellationException("The scope left the composition"));
    }
}
