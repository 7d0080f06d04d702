package unnamed;

public abstract class AbstractKeyedEntry extends MemberReference {

    /**
     * Passes every argument unchanged, in order, to the MemberReference constructor.
     */
    public AbstractKeyedEntry(final Object own, final Class key, final String type, final String attribute, final int order) {
        super(own, key, type, attribute, order);
    }
}
