// Stands in for the unidentified library fallback that DispatchTask kind 10 starts a FallbackState from.
package unnamed;

public final class StateFallback {
}
