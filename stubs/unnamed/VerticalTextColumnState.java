// Stands in for a library view model made by ViewModelFactory's other kinds.
package unnamed;

public class VerticalTextColumnState extends ViewModelBase {
}
