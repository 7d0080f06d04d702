// Stands in for AndroidX Lifecycle's ViewModelProvider.Factory.
package unnamed;

public interface ModelFactory {
    ViewModelBase create(Class modelClass);
}
