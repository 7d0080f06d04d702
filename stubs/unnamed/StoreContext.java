// Stands in for the Compose runtime's Applier: the root view that a composition's nodes go into.
package unnamed;

import android.view.ViewGroup;

public final class StoreContext {
    public final ViewGroup root;

    public StoreContext(ViewGroup root) {
        this.root = root;
    }
}
