// Stands in for the Compose runtime's composer (also called GroupComposer, ComposeContext, Composer): groups, slots, restart scopes, locals, nodes, apply.
package unnamed;

/*
 * Design note, for the UI stand-in that builds on this composer.
 *
 * - A composition is a tree of Groups. startRestartGroup / startReplaceGroup / startGroup /
 *   startDefaults / startNode take the current group's next child with the same key (a later
 *   sibling with that key is moved up) or insert a new one, below which `inserting` is true.
 *   endGroup / endRestartGroup / endNode drop the children and slots the pass did not reach
 *   (their remembered RememberObservers are forgotten); skipToGroupEnd keeps the rest as it is.
 * - rememberedValue / updateRememberedValue / changed* read and write the group's slots in order
 *   (ComposerDefaults.EMPTY when nothing is there yet).
 * - Nodes are Android Views. An emitter writes:
 *       composer.startNode();   // or startReusableNode()
 *       if (composer.inserting) composer.createNode(() -> new TextView(composer.getContext()));
 *       else composer.useNode();
 *       composer.set(text, (view, value) -> { ((TextView) view).setText((CharSequence) value); return Unit.INSTANCE; });
 *       ... children, when the node is a ViewGroup ...
 *       composer.endNode();     // = endGroup(true)
 *   getNode() is the node being set up; set(value, block) is Updater.set (SharedOps.setNodeValue):
 *   block(node, value) when the node is new or value changed; apply(value,
 *   block) runs it now (KeyHashUpdater.apply = updateRememberedValue(hash) + apply(hash, setter);
 *   currentCompositeKeyHash is getCompoundKeyHash()). endNode puts the views emitted inside the node under it, in order;
 *   the root's views go under the ViewGroup given to setContent. getCurrentParent() is the
 *   ViewGroup the next node goes into. A node that is not a ViewGroup has no child views.
 * - Locals: new CompositionLocal(default); consume(local) reads the nearest LocalsProvider.provide
 *   value or the default; setContent provides LOCAL_CONTEXT (the Activity or the ViewGroup's Context).
 *   A provided value that changes makes everything below it compose again (no skipping).
 * - Keyed items (lazy lists, sheets): startMovableGroup(key, dataKey) ... endGroup(false) keeps an
 *   item's slots, views and saved state when items move; getCompoundKeyHash() is the place's key.
 * - Composable lambdas: ComposableLambdaHolder(key, block, tracked) runs block (a Function2/3/4 ending
 *   in composer, changed) in its own restart group; ComposableLambdaHolder.rememberLambda is
 *   rememberComposableLambda.
 * - Reading a MutableValueState (or an ObservableList) while composing records the innermost
 *   restart scope; a write invalidates it, and the composition calls that scope's updateBlock
 *   again on the main looper (shallowest scopes first) and then re-applies.
 * - After each pass: forgotten observers get onForgotten (last first), remembered ones
 *   onRemembered (in order), then the queued side effects run (the change list's operations).
 * - setContent(activity or viewGroup, content) composes content (composer, changed) into the
 *   view and keeps recomposing it; dispose() forgets everything and cancels effectContext.
 *   effectContext (main looper, a SupervisorJob, a FrameClock) is where LaunchedEffects run.
 */

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class UiComposer {
    public static final CompositionLocal LOCAL_CONTEXT = new CompositionLocal(null);
    static final int NODE_KEY = 125;
    static final int DEFAULTS_KEY = -127;
    static final int PROVIDER_KEY = 201;
    static final int ROOT_KEY = 100;
    private static UiComposer composing;

    public boolean inserting;
    public final CoroutineContext effectContext;
    public final ChangeListWriter changeListWriter = new ChangeListWriter();
    private final ViewGroup rootView;
    private final Group root = new Group(0, null, null);
    private final LocalsMap rootLocals;
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<RestartScope> scopes = new ArrayList<>();
    private final ArrayList<RememberObserverHolder> forgetting = new ArrayList<>();
    private final ArrayList<RestartScope> invalid = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ComposableLambdaHolder content;
    private boolean scheduled;
    private boolean disposed;

    static final class Group {
        final int key;
        final Object dataKey;
        final Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Object node;
        RestartScope scope;
        LocalsMap locals;

        Group(int key, Object dataKey, Group parent) {
            this.key = key;
            this.dataKey = dataKey;
            this.parent = parent;
        }
    }

    static final class Frame {
        final Group group;
        final boolean inserting;
        LocalsMap locals;
        boolean providersInvalid;
        int slot;
        int child;
        /** The slot that rememberedValue just read (updateRememberedValue writes it), or -1. */
        int read = -1;

        Frame(Group group, boolean inserting, LocalsMap locals, boolean providersInvalid) {
            this.group = group;
            this.inserting = inserting;
            this.locals = locals;
            this.providersInvalid = providersInvalid;
        }
    }

    /** The queued operations of one pass (`changeListWriter.changeList.operations`). */
    public static final class ChangeListWriter {
        public final ChangeList changeList = new ChangeList();
    }

    public static final class ChangeList {
        public final Operations operations = new Operations();
    }

    public static final class Operations {
        final ArrayList<Processor> processors = new ArrayList<>();
        final ArrayList<OperationArgContainer> arguments = new ArrayList<>();

        public void push(Processor operation) {
            processors.add(operation);
            arguments.add(new OperationArgContainer(operation.objects));
        }
    }

    private UiComposer(ViewGroup rootView) {
        this.rootView = rootView;
        this.rootLocals = LocalsMap.EMPTY.plus(LOCAL_CONTEXT.provides(rootView.getContext()));
        this.effectContext = ExecutorsKt.from(handler::post).plus(SupervisorKt.SupervisorJob(null))
                .plus(new ChoreographerFrameClock());
    }

    /** Shows content in the activity, in a FrameLayout that becomes its content view. */
    public static UiComposer setContent(Activity activity, Function2<Object, Object, Object> content) {
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        return setContent(frame, content);
    }

    /** Composes content into parent now and recomposes it when a state it read changes. */
    public static UiComposer setContent(ViewGroup parent, Function2<Object, Object, Object> content) {
        UiComposer composer = new UiComposer(parent);
        composer.content = new ComposableLambdaHolder(ROOT_KEY, content, true);
        composer.frames.add(new Frame(composer.root, true, composer.rootLocals, false));
        composer.inserting = true;
        composer.run(() -> composer.content.invoke(composer, 0));
        composer.frames.clear();
        composer.syncChildren(parent, composer.root);
        composer.apply();
        composer.recomposeNow();
        return composer;
    }

    public Context getContext() {
        return rootView.getContext();
    }

    /** The context of the composition being composed (where a node constructor makes its view). */
    static Context currentContext() {
        return composing.getContext();
    }

    // ---- groups

    public UiComposer startRestartGroup(int key) {
        Group group = enter(key, null);
        RestartScope scope = group.scope;
        if (scope == null) {
            scope = new RestartScope(this, group);
            group.scope = scope;
        }
        synchronized (invalid) {
            scope.forced = scope.invalid;
            scope.invalid = false;
            invalid.remove(scope);
        }
        scopes.add(scope);
        return this;
    }

    RestartScope scopeOfCurrentGroup() {
        return scopes.get(scopes.size() - 1);
    }

    public RestartScope endRestartGroup() {
        // Always returns the scope here. Compose's endRestartGroup returns null when the group
        // read no state, so such a group is never recomposed on its own.
        RestartScope scope = scopes.remove(scopes.size() - 1);
        scope.forced = false;
        exit();
        return scope;
    }

    public void startReplaceGroup(int key) {
        // Matched like startGroup here, moving a later sibling with the key up. Compose's replace
        // group only reuses the group at the current position and replaces it otherwise.
        enter(key, null);
    }

    public void startGroup(int key) {
        enter(key, null);
    }

    /** Starts a group that is matched by its data key as well (a keyed item). */
    public void startMovableGroup(int key, Object dataKey) {
        enter(key, dataKey);
    }

    /** Ends a node group when node is true, any other group when it is false. */
    public void endGroup(boolean node) {
        if (node) {
            endNode();
        } else {
            exit();
        }
    }

    public void startDefaults() {
        enter(DEFAULTS_KEY, null);
    }

    public void endDefaults() {
        exit();
    }

    public boolean isSkipping() {
        if (inserting || top().providersInvalid) {
            return false;
        }
        return scopes.isEmpty() || !scopes.get(scopes.size() - 1).forced;
    }

    /** True when the body must run: its parameters changed, or this pass may not skip it. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !isSkipping();
    }

    /** Keeps the rest of the current group (slots, children and their views) as they are. */
    public void skipToGroupEnd() {
        Frame frame = top();
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
        frame.read = -1;
    }

    // ---- slots

    /** The next slot's value; EMPTY (taking no slot) where the pass writes new slots. */
    public Object rememberedValue() {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (inserting || frame.slot >= slots.size()) {
            frame.read = -1;
            return ComposerDefaults.EMPTY;
        }
        frame.read = frame.slot;
        Object value = slots.get(frame.slot++);
        return value instanceof RememberObserverHolder ? ((RememberObserverHolder) value).observer : value;
    }

    /** Writes the slot that rememberedValue just read, or else the next slot. */
    public void updateRememberedValue(Object value) {
        Frame frame = top();
        int index = frame.read;
        frame.read = -1;
        if (index < 0) {
            index = frame.slot++;
            if (index == frame.group.slots.size()) {
                frame.group.slots.add(ComposerDefaults.EMPTY);
            }
        }
        Object stored = value;
        if (value instanceof RememberObserver) {
            RememberObserverHolder holder = new RememberObserverHolder((RememberObserver) value);
            Operations operations = changeListWriter.changeList.operations;
            operations.push(RememberOperation.Default);
            OperationSupport.setObject(operations, 0, holder);
            stored = holder;
        }
        release(frame.group.slots.set(index, stored));
    }

    public boolean changed(Object value) {
        Frame frame = top();
        frame.read = -1;
        ArrayList<Object> slots = frame.group.slots;
        if (!inserting && frame.slot < slots.size()) {
            Object old = slots.get(frame.slot);
            if (Objects.equals(old, value)) {
                frame.slot++;
                return false;
            }
            release(slots.set(frame.slot++, value));
            return true;
        }
        if (frame.slot < slots.size()) {
            release(slots.set(frame.slot++, value));
        } else {
            slots.add(value);
            frame.slot++;
        }
        return true;
    }

    /** Like changed, but compares by identity. */
    public boolean changedInstance(Object value) {
        // An equal but different instance counts as unchanged here, since it falls through to
        // changed; Compose's changedInstance reports any other instance as changed.
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (!inserting && frame.slot < slots.size() && slots.get(frame.slot) == value) {
            frame.read = -1;
            frame.slot++;
            return false;
        }
        return changed(value);
    }

    public boolean changedFlag(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    // ---- nodes

    public void startNode() {
        enter(NODE_KEY, null);
    }

    public void startReusableNode() {
        // Same as startNode here, with none of the node reuse that Compose's ReusableContent
        // gives.
        enter(NODE_KEY, null);
    }

    /** Makes the current node group's node with factory (a Function0 returning a View). */
    public void createNode(Function0<?> factory) {
        // The view is made at once during composition here; Compose records node creation as a
        // change that runs when the composition applies.
        top().group.node = factory.invoke();
    }

    public void useNode() {
        if (top().group.node == null) {
            throw new IllegalStateException("useNode outside a node made by createNode");
        }
    }

    /** The node of the current node group. */
    public Object getNode() {
        return top().group.node;
    }

    /** Runs block(node, value) on the current node now. */
    public void apply(Object value, Function2<Object, Object, ?> block) {
        // Runs block at once; Compose's Composer.apply records it and runs it with the other
        // changes at apply time.
        block.invoke(getNode(), value);
    }

    /** Updater.set: applies block(node, value) when the node is new or value differs from the last one set. */
    public void set(Object value, Function2<Object, Object, ?> block) {
        if (inserting || !Objects.equals(rememberedValue(), value)) {
            updateRememberedValue(value);
            apply(value, block);
        }
    }

    public void endNode() {
        Group group = top().group;
        exit();
        if (group.node instanceof ViewGroup) {
            syncChildren((ViewGroup) group.node, group);
        }
    }

    /** The ViewGroup that the next node goes into. */
    public ViewGroup getCurrentParent() {
        for (Group g = top().group; g != null; g = g.parent) {
            if (g.key == NODE_KEY && g.node instanceof ViewGroup) {
                return (ViewGroup) g.node;
            }
        }
        return rootView;
    }

    /** A hash of the keys (a keyed group's data key) from the current group up to the root. */
    public int getCompoundKeyHash() {
        int hash = 0;
        for (Group g = top().group; g != null && g != root; g = g.parent) {
            hash = Integer.rotateLeft(hash, 3) ^ (g.dataKey != null ? g.dataKey.hashCode() : g.key);
        }
        return hash;
    }

    // ---- locals

    public LocalsMap currentLocalMap() {
        return top().locals;
    }

    public Object consume(CompositionLocal local) {
        LocalsMap locals = top().locals;
        return locals.contains(local) ? locals.get(local) : local.defaultValue;
    }

    void startProvider(ProvidedValue value) {
        Frame parent = top();
        Group group = enter(PROVIDER_KEY, null);
        LocalsMap locals = parent.locals.plus(value);
        Frame frame = top();
        if (group.locals != null && !group.locals.equals(locals)) {
            frame.providersInvalid = true;
        }
        group.locals = locals;
        frame.locals = locals;
    }

    void endProvider() {
        exit();
    }

    // ---- reads, invalidation and recomposition

    /** Records that the scope being composed on this thread read a state with these readers. */
    static void recordRead(Set<RestartScope> readers) {
        UiComposer composer = composing;
        if (composer != null && !composer.scopes.isEmpty() && Looper.myLooper() == Looper.getMainLooper()) {
            synchronized (readers) {
                readers.add(composer.scopes.get(composer.scopes.size() - 1));
            }
        }
    }

    /** Invalidates every live scope among readers and drops the released ones. */
    static void invalidateAll(Set<RestartScope> readers) {
        ArrayList<RestartScope> copy;
        synchronized (readers) {
            readers.removeIf(scope -> scope.released);
            copy = new ArrayList<>(readers);
        }
        for (RestartScope scope : copy) {
            scope.invalidate();
        }
    }

    void invalidate(RestartScope scope) {
        synchronized (invalid) {
            if (scope.released || disposed || scope.invalid) {
                return;
            }
            scope.invalid = true;
            invalid.add(scope);
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        // Recomposes on a posted main-looper message; Compose's Recomposer waits for the next
        // frame from its frame clock.
        handler.post(this::recomposeNow);
    }

    /** Recomposes every invalid scope, shallowest first, then applies the changes. */
    void recomposeNow() {
        int passes = 0;
        while (true) {
            RestartScope scope;
            synchronized (invalid) {
                scheduled = false;
                invalid.removeIf(s -> s.released);
                scope = null;
                for (RestartScope s : invalid) {
                    if (scope == null || depth(s.group) < depth(scope.group)) {
                        scope = s;
                    }
                }
            }
            if (scope == null || disposed) {
                break;
            }
            if (++passes > 10000) {
                throw new IllegalStateException("Recomposition does not settle");
            }
            recompose(scope);
        }
        apply();
    }

    private void recompose(RestartScope scope) {
        Group group = scope.group;
        Function2<Object, Object, Object> block = scope.updateBlock;
        if (block == null) {
            synchronized (invalid) {
                scope.invalid = false;
                invalid.remove(scope);
            }
            RestartScope outer = enclosingScope(group.parent);
            if (outer != null) {
                outer.invalidate();
            }
            return;
        }
        Group parent = group.parent;
        Frame frame = new Frame(parent, false, localsOf(parent), false);
        frame.child = parent.children.indexOf(group);
        frame.slot = parent.slots.size();
        frames.add(frame);
        inserting = false;
        run(() -> block.invoke(this, 1));
        frames.clear();
        inserting = false;
        Group owner = parent;
        while (owner != root && !(owner.node instanceof ViewGroup && owner.key == NODE_KEY)) {
            owner = owner.parent;
        }
        syncChildren(owner == root ? rootView : (ViewGroup) owner.node, owner);
    }

    private void run(Runnable pass) {
        UiComposer outer = composing;
        composing = this;
        try {
            pass.run();
        } finally {
            composing = outer;
        }
    }

    /** Forgets the whole composition, removes its views and cancels its effects. */
    public void dispose() {
        disposed = true;
        while (!root.children.isEmpty()) {
            discard(root.children.remove(root.children.size() - 1));
        }
        syncChildren(rootView, root);
        apply();
        Job job = effectContext.get(Job.Key);
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    // ---- apply

    private void apply() {
        Operations operations = changeListWriter.changeList.operations;
        RememberManager sink = new RememberManager();
        Applier applier = new Applier(rootView);
        SlotWriter writer = new SlotWriter(root);
        OperationErrorContext options = new OperationErrorContext();
        for (int i = 0; i < operations.processors.size(); i++) {
            operations.processors.get(i).process(operations.arguments.get(i), applier, writer, sink, options);
        }
        operations.processors.clear();
        operations.arguments.clear();
        for (int i = forgetting.size() - 1; i >= 0; i--) {
            RememberObserverHolder holder = forgetting.get(i);
            if (!sink.remembering.remove(holder)) {
                holder.observer.onForgotten();
            }
        }
        forgetting.clear();
        for (RememberObserverHolder holder : sink.remembering) {
            holder.observer.onRemembered();
        }
        for (Function0<?> effect : sink.sideEffects) {
            effect.invoke();
        }
    }

    // ---- the group tree

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private Group enter(int key, Object dataKey) {
        Frame frame = top();
        Group parent = frame.group;
        Group group = null;
        if (!inserting) {
            for (int i = frame.child; i < parent.children.size(); i++) {
                Group child = parent.children.get(i);
                if (child.key == key && Objects.equals(child.dataKey, dataKey)) {
                    if (i != frame.child) {
                        parent.children.remove(i);
                        parent.children.add(frame.child, child);
                    }
                    group = child;
                    break;
                }
            }
        }
        boolean fresh = group == null;
        if (fresh) {
            group = new Group(key, dataKey, parent);
            parent.children.add(frame.child, group);
        }
        frame.child++;
        Frame next = new Frame(group, inserting || fresh, group.locals != null ? group.locals : frame.locals,
                frame.providersInvalid);
        frames.add(next);
        inserting = next.inserting;
        return group;
    }

    private void exit() {
        Frame frame = frames.remove(frames.size() - 1);
        Group group = frame.group;
        for (int i = group.slots.size() - 1; i >= frame.slot; i--) {
            release(group.slots.remove(i));
        }
        while (group.children.size() > frame.child) {
            discard(group.children.remove(group.children.size() - 1));
        }
        inserting = !frames.isEmpty() && top().inserting;
    }

    private void release(Object slot) {
        if (slot instanceof RememberObserverHolder) {
            forgetting.add((RememberObserverHolder) slot);
        }
    }

    private void discard(Group group) {
        for (int i = group.children.size() - 1; i >= 0; i--) {
            discard(group.children.get(i));
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            release(group.slots.get(i));
        }
        if (group.scope != null) {
            group.scope.released = true;
        }
    }

    private LocalsMap localsOf(Group group) {
        for (Group g = group; g != null; g = g.parent) {
            if (g.locals != null) {
                return g.locals;
            }
        }
        return rootLocals;
    }

    private static RestartScope enclosingScope(Group group) {
        for (Group g = group; g != null; g = g.parent) {
            if (g.scope != null) {
                return g.scope;
            }
        }
        return null;
    }

    private static int depth(Group group) {
        int depth = 0;
        for (Group g = group; g != null; g = g.parent) {
            depth++;
        }
        return depth;
    }

    /** Puts the views emitted under group (through groups that are not nodes) into parent, in order. */
    private void syncChildren(ViewGroup parent, Group group) {
        ArrayList<View> views = new ArrayList<>();
        collectViews(group, views);
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (i < parent.getChildCount() && parent.getChildAt(i) == view) {
                continue;
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view, i);
        }
        if (parent.getChildCount() > views.size()) {
            parent.removeViews(views.size(), parent.getChildCount() - views.size());
        }
    }

    private static void collectViews(Group group, ArrayList<View> views) {
        for (Group child : group.children) {
            if (child.key == NODE_KEY && child.node instanceof View) {
                views.add((View) child.node);
            } else {
                collectViews(child, views);
            }
        }
    }
}
