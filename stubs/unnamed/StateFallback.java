// Stands in for the unidentified library fallback that DispatchTask kind 10 starts an FallbackState state from.
package unnamed;

public final class StateFallback {
}
