// Stands in for the Compose runtime's Recomposer.State, in its order.
package unnamed;

public enum RecomposerState {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
