// Stands in for the Compose runtime's operation writer: sets an object argument of the last queued operation.
package unnamed;

public final class OperationSupport {
    private OperationSupport() {
    }

    public static void setObject(UiComposer.Operations operations, int index, Object value) {
        operations.arguments.get(operations.arguments.size() - 1).set(index, value);
    }
}
