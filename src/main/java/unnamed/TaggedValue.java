/*
 * Holds an immutable pairing of an int kind with an arbitrary payload.
 */
package unnamed;

public final class TaggedValue {
    public final int kind;
    public final Object payload;

    public TaggedValue(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
