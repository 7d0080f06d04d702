/*
 * Runs a content lambda with a colour provided to it, acting as a two-argument body that takes the
 * composer and an int of change bits. Each call either provides the colour and runs content, or
 * skips to the group's end when shouldExecute says the body need not run. The path depends on type
 * alone; color and content pass through unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * color holds a packed colour and content holds the content lambda. type selects how the colour
 * is provided to it.
 */
public final class ContentColorLambda implements Function2 {
    public final long color;
    public final Function2 content;
    public final int type;

    public ContentColorLambda(long color, Function2 content, int type) {
        this.type = type;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = this.type;
        Unit done = Unit.INSTANCE;
        Function2 content = this.content;
        long color = this.color;
        switch (i) {
            case 0: {
                UiComposer composer = (UiComposer) object;
                // Only the low two bits of changed are read. For example, changed 2 gives
                // shouldExecute(0, false), changed 3 gives (1, true), and changed 0 gives (0,
                // true).
                int changed = ((Number) object2).intValue();
                // The second argument is false only when the low two bits of changed equal 2. Bit
                // 0 is passed on unchanged.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Type 0 provides the colour through ContentColors.LOCAL. Type 1 and every
                    // other type use ContentColors.provide.
                    LocalsProvider.provide(ContentColors.LOCAL.provides(new PackedColor(color)), content, composer, 8);
                } else {
                    // The group is skipped only when shouldExecute returns false.
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit, whether it ran content or skipped.
                return done;
            }
            case 1: {
                UiComposer composer = (UiComposer) object;
                int changed = ((Number) object2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ContentColors.provide(color, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return done;
            }
            default: {
                UiComposer composer = (UiComposer) object;
                int changed = ((Number) object2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ContentColors.provide(color, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return done;
            }
        }
    }
}
