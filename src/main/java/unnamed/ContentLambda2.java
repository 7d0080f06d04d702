package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * setExtras holds a packed colour and values holds the content lambda. type selects how the colour
 * is provided to it.
 */
public final class ContentLambda2 implements Function2 {
    public final long setExtras;
    public final Function2 values;
    public final int type;

    public ContentLambda2(long color, Function2 function2, int i) {
        this.type = i;
        this.setExtras = color;
        this.values = function2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = this.type;
        Unit done = Unit.INSTANCE;
        Function2 function2 = this.values;
        long l = this.setExtras;
        boolean z = false;
        switch (i) {
            case 0: {
                UiComposer composer = (UiComposer) object;
                int changed = ((Number) object2).intValue();
                // The second argument is false only when the low two bits of changed equal 2. Bit
                // 0 is passed on unchanged.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : z)) {
                    // Type 0 provides the colour through ContentColors.LOCAL. Type 1 and every
                    // other type use ContentColors.provide.
                    LocalsProvider.provide(ContentColors.LOCAL.provides(new PackedColor(l)), function2, composer, 8);
                } else {
                    // The group is skipped only when shouldExecute returns false.
                    composer.skipToGroupEnd();
                }
                return done;
            }
            case 1: {
                UiComposer composer = (UiComposer) object;
                int changed = ((Number) object2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ContentColors.provide(l, function2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return done;
            }
            default: {
                UiComposer composer = (UiComposer) object;
                int changed = ((Number) object2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ContentColors.provide(l, function2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return done;
            }
        }
    }
}
