// Stands in for the enabled flag that an app key handler checks before it acts.
package unnamed;

public interface KeyGuard {
    boolean isEnabled();
}
