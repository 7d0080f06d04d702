// Stands in for the Compose runtime's ComposableLambdaImpl: a composable lambda run in its own restart group.
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableLambdaHolder implements Function2<Object, Object, Object>,
        Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
    public final int key;
    private final boolean tracked;
    private Object block;
    private final ArrayList<RestartScope> scopes = new ArrayList<>();

    public ComposableLambdaHolder(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    /** rememberComposableLambda: one holder per call site, given the newest block. */
    public static ComposableLambdaHolder rememberLambda(int key, Object block, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new ComposableLambdaHolder(key, block, true);
            composer.updateRememberedValue(remembered);
        } else {
            ((ComposableLambdaHolder) remembered).update(block);
        }
        return (ComposableLambdaHolder) remembered;
    }

    /** Takes a new block; the groups that ran the old one compose again. */
    public void update(Object block) {
        if (this.block == block) {
            return;
        }
        this.block = block;
        // Unlike Compose's ComposableLambdaImpl, which invalidates nothing when the old block was
        // null, this stub invalidates every recorded scope whenever the holder is tracked.
        if (tracked) {
            for (RestartScope scope : new ArrayList<>(scopes)) {
                scope.invalidate();
            }
        }
    }

    private UiComposer start(Object composer) {
        UiComposer c = ((UiComposer) composer).startRestartGroup(key);
        RestartScope scope = c.scopeOfCurrentGroup();
        scopes.removeIf(s -> s.released);
        if (!scopes.contains(scope)) {
            scopes.add(scope);
        }
        return c;
    }

    private static int bits(UiComposer c, Object holder, int slot) {
        return (c.changed(holder) ? 2 : 1) << (slot * 3 + 1);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = start(composer);
        int value = ((Number) changed).intValue();
        Object result = ((Function2) block).invoke(c, value | bits(c, this, 0));
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (nc, ignored) -> invoke(nc, value | 1);
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        UiComposer c = start(composer);
        int value = ((Number) changed).intValue();
        Object result = ((Function3) block).invoke(p1, c, value | bits(c, this, 1));
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (nc, ignored) -> invoke(p1, nc, value | 1);
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        UiComposer c = start(composer);
        int value = ((Number) changed).intValue();
        Object result = ((Function4) block).invoke(p1, p2, c, value | bits(c, this, 2));
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (nc, ignored) -> invoke(p1, p2, nc, value | 1);
        }
        return result;
    }
}
