// Stands in for Compose foundation-layout's Arrangement.SpacedAligned: a fixed space between children.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SpacedArrangement {
    public final float space;
    public final boolean rtlMirror;
    public final Function2 alignment;

    public SpacedArrangement(float space, boolean rtlMirror, Function2 alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
