// Stands in for the unidentified library state made from a fallback (DispatchTask kind 10).
package unnamed;

public final class InChunk {
    public final StateFallback fallback;

    private InChunk(StateFallback fallback) {
        this.fallback = fallback;
    }

    public static InChunk create(StateFallback fallback) {
        return new InChunk(fallback);
    }
}
