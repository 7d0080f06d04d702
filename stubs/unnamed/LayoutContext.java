// Stands in for Compose UI's IntrinsicMeasureScope: the layout direction a measure block sees.
package unnamed;

public interface LayoutContext {
    LayoutDirection getLayoutDirection();
}
