// Stands in for the composable body that DefaultConfig.DEFAULT_OPTIONS wraps: it shows its owner's entry text.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class Option implements Function3<Object, Object, Object, Object> {
    public static final Option DEFAULT_VALUE = new Option();

    private Option() {
    }

    @Override
    public Object invoke(Object owner, Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(owner) ? 4 : 2;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextViews.text(((LabelOwner) owner).entry.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
