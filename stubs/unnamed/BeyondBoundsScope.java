// Stands in for Compose UI's BeyondBoundsLayout.BeyondBoundsScope: whether more content can be laid out beyond the visible bounds.
package unnamed;

public interface BeyondBoundsScope {
    boolean hasMoreContent();
}
