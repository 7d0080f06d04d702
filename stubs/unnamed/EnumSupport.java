// Stands in for the switch-map helper of TFLite's DataType switches.
package unnamed;

public final class EnumSupport {
    public static int ordinal(TensorType type) {
        return type.ordinal();
    }
}
