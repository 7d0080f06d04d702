/*
 * Contract for turning a DataSpec into a DataSource, on top of BaseFactory.
 */
package unnamed;

public interface DataSourceFactory extends BaseFactory {
   DataSource create(DataSpec spec);
}
