// Stands in for the image loader's factory base type, which the data source factory extends.
package unnamed;

public interface BaseFactory {
}
