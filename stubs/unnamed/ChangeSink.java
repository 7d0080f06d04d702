// Stands in for the unidentified library sink that keeps what was thrown (DispatchTask kind 13).
package unnamed;

public final class ChangeSink {
    public Object thrown;
}
