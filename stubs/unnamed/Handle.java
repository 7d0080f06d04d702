// Stands in for the unidentified library handle that DispatchTask kind 4 asks whether it is closed or failed.
package unnamed;

public interface Handle {
    boolean isClosed();

    boolean isFailed();
}
