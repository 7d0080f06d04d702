// Stands in for the Compose runtime's operation error context (it adds nothing to an error here).
package unnamed;

public final class OperationErrorContext {
}
