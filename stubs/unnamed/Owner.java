// Stands in for AndroidX Lifecycle's LifecycleOwner.
package unnamed;

public interface Owner {
}
