// Stands in for a library view model made by ViewModelFactory kind 1.
package unnamed;

public class TextColumnState extends ViewModelBase {
}
