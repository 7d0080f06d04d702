// Stands in for Compose UI's boxed Color (a Color value held as an object).
package unnamed;

public final class PackedColor {
    public final long value;

    public PackedColor(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedColor && ((PackedColor) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
