// Stands in for the unidentified library result whose cancel action runs while its flag is false (DispatchTask kind 14).
package unnamed;

public final class ResultChannel {
    public final Getter flag;
    public final Task onCancel;

    public ResultChannel(Getter flag, Task onCancel) {
        this.flag = flag;
        this.onCancel = onCancel;
    }
}
