// Stands in for protobuf-lite's GeneratedMessageInfoFactory (kind 0, INSTANCE) and its empty fallback factory (kind 1), merged into one class.
package unnamed;

public final class SimpleInfoFactory implements InfoFactory {
    public static final SimpleInfoFactory INSTANCE = new SimpleInfoFactory(0);
    public final int kind;

    public SimpleInfoFactory(int kind) {
        this.kind = kind;
    }
}
