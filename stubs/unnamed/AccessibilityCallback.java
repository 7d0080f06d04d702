// Stands in for Compose UI's AccessibilityManager interface.
package unnamed;

public interface AccessibilityCallback {
}
