// Stands in for a library view model with one flag, made by ViewModelFactory kind 0.
package unnamed;

public class BooleanStateModel extends ViewModelBase {
    public final boolean flag;

    public BooleanStateModel(boolean flag) {
        this.flag = flag;
    }
}
