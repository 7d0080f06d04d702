// Stands in for Material Components' CornerSize.
package unnamed;

public interface CornerSize {
}
