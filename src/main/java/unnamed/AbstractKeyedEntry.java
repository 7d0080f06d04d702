package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class AbstractKeyedEntry extends PropertyReference {

    /**
     * Passes every argument unchanged, in order, to the PropertyReference constructor.
     */
    public AbstractKeyedEntry(final Object own, final Class key, final String type, final String attribute, final int order) {
        super(own, key, type, attribute, order);
    }
}
