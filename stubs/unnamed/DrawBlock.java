// Stands in for a layer's draw block, (DrawScope) -> Unit.
package unnamed;

public interface DrawBlock {
    void draw(DrawScope scope);
}
