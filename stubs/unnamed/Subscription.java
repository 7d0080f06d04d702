// Stands in for kotlinx-coroutines' internal SharedFlowSlot: a collector's place in a shared flow.
package unnamed;

/**
 * Empty here; kotlinx-coroutines' SharedFlowSlot holds an index and a waiting continuation.
 */
public final class Subscription {
}
