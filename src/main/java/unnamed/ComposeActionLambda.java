/*
 * A two-argument composable callback whose index picks its body. Index 0 passes the stored owner
 * to the shared Defaults.config holder, and any other index shows the text of owner.entry. Both
 * bodies take a UiComposer and a Number of change flags, and call skipToGroupEnd when
 * shouldExecute says the content need not run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final int index;
    public final LabelOwner owner;

    public ComposeActionLambda(LabelOwner owner, int index) {
        this.index = index;
        switch (index) {
            case 1:
                this.owner = owner;
                return;
            default:
                ComposableLambdaHolder config = Defaults.config;
                this.owner = owner;
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        LabelOwner owner = this.owner;
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The first argument is bit 0 of the flags, and the second is false only when the
                // low two bits equal 2. For example, flags 2 give (0, false) and flags 3 give (1,
                // true).
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    ComposableLambdaHolder config = Defaults.config;
                    owner.getClass();
                    config.invoke(owner, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposer composer2 = (UiComposer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    TextViews.text(owner.entry.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
