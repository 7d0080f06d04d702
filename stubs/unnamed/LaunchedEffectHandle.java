// Stands in for the Compose runtime's LaunchedEffectImpl: launches its block when remembered and cancels it when forgotten.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * This stub has no onAbandoned override, unlike the Compose LaunchedEffectImpl, which cancels its
 * job when the effect is abandoned.
 */
public final class LaunchedEffectHandle implements RememberObserver {
    private final CoroutineScope scope;
    private final Function2 task;
    private Job job;

    public LaunchedEffectHandle(CoroutineContext context, Function2 task) {
        this.scope = CoroutineScopeKt.CoroutineScope(context);
        this.task = task;
    }

    @Override
    public void onRemembered() {
        if (job != null) {
            job.cancel(new CancellationException("Old job was still running"));
        }
        job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(new CancellationException("The effect left the composition"));
        }
        job = null;
    }
}
