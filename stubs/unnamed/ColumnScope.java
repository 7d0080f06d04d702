// Stands in for Compose foundation-layout's ColumnScope: the receiver of a column's content.
package unnamed;

public class ColumnScope {
}
