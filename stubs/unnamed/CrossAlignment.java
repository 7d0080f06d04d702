// Stands in for Compose foundation-layout's CrossAxisAlignment: a child's offset on the cross axis of a row or column.
package unnamed;

public final class CrossAlignment {
    /** 0 start, 1 center, 2 end. */
    public final int kind;

    public CrossAlignment(int kind) {
        this.kind = kind;
    }

    /** The offset of a child given the free space on the cross axis. */
    public int align(int free, LayoutDirection direction) {
        int offset = kind == 1 ? free / 2 : kind == 2 ? free : 0;
        return direction == LayoutDirection.Rtl && kind != 1 ? free - offset : offset;
    }
}
