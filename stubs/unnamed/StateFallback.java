// Stands in for the unidentified library fallback that DispatchTask kind 10 starts an InChunk state from.
package unnamed;

public final class StateFallback {
}
