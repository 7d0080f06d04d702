// Stands in for the unidentified library state made from a fallback (DispatchTask kind 10).
package unnamed;

public final class FallbackState {
    public final StateFallback fallback;

    private FallbackState(StateFallback fallback) {
        this.fallback = fallback;
    }

    public static FallbackState create(StateFallback fallback) {
        return new FallbackState(fallback);
    }
}
