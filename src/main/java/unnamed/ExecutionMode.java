/*
 * Two execution modes, each carrying a fixed integer code, 0 or 1.
 */
package unnamed;

public enum ExecutionMode {
    PERFORMANCE(0),
    COMPATIBLE(1);

    public final int code;

    ExecutionMode(int code) {
        this.code = code;
    }
}
