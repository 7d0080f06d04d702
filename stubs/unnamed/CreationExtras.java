// Stands in for AndroidX Lifecycle's CreationExtras.
package unnamed;

public class CreationExtras {
}
