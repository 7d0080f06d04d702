/*
 * This abstract class only exposes PropertyReference's five-argument constructor, so subclasses
 * can be built with a receiver, owner class, name, signature and flags.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class PropertyReferenceBase extends PropertyReference {

    /**
     * Passes every argument unchanged, in order, to the PropertyReference constructor.
     */
    public PropertyReferenceBase(final Object receiver, final Class owner, final String name, final String signature, final int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
