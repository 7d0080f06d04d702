// Stands in for the Compose runtime's SnapshotStateList: a list state whose readers compose again when it is written.
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class ObservableList implements StateHolder {
    public final ListRecord firstRecord;
    final LinkedHashSet<RestartScope> readers = new LinkedHashSet<>();

    public ObservableList(Collection<?> items) {
        this.firstRecord = new ListRecord(new FrozenList(items));
    }
}
