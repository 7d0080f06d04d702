// Stands in for Compose foundation-layout's RowColumnParentData: a row or column child's own cross alignment.
package unnamed;

public final class ChildLayoutData {
    public CrossAlignment crossAlignment;
}
