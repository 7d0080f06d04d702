// Stands in for AndroidX Activity's NonConfigurationInstances: what an activity keeps across a configuration change.
package unnamed;

public class ConfigHolder {
    public Store store;
}
