// Stands in for Compose UI's Modifier.Node (also called Node, BaseNode, NodeBase): its chain links, kind bits, coordinator, attachment and coroutine scope.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public abstract class ModifierNode {
    /** The node itself (DelegatableNode.node). */
    public final ModifierNode node = this;
    public ModifierNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean isAttached;
    /** The layout coordinates of the layout node this node is on. */
    public LayoutCoordinates coordinator;
    private CoroutineScope scope;

    /** Attaches the node: its scope runs in context with a job of its own. */
    public void attach(CoroutineContext context) {
        // This job has no parent, unlike Compose, where the node's job is a child of the context's
        // job.
        scope = CoroutineScopeKt.CoroutineScope(context.plus(JobKt.Job(null)));
        isAttached = true;
    }

    /** Detaches the node and cancels what runs in its scope. */
    public void detach() {
        isAttached = false;
        CoroutineScopeKt.cancel(scope, null);
    }

    public CoroutineScope getScope() {
        return scope;
    }
}
