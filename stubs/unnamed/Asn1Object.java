// Stands in for Bouncy Castle's ASN1Primitive: an ASN.1 value that encodes itself, compared by value.
package unnamed;

import java.io.IOException;

public abstract class Asn1Object extends EncodableObject {
    @Override
    public final Asn1Object toAsn1Object() {
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other
                || other instanceof Asn1Encodable && equalsValue(((Asn1Encodable) other).toAsn1Object());
    }

    @Override
    public abstract int hashCode();

    public abstract boolean equalsValue(Asn1Object other);

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag);

    public abstract void encode(Asn1OutputStream out, boolean withTag) throws IOException;
}
