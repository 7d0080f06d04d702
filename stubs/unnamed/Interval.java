// Stands in for Compose foundation's beyond-bounds Interval: the first and last item indices laid out.
package unnamed;

public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
