// Stands in for the Compose runtime's Applier: the root view that a composition's nodes go into.
package unnamed;

import android.view.ViewGroup;

public final class Applier {
    public final ViewGroup root;

    public Applier(ViewGroup root) {
        this.root = root;
    }
}
