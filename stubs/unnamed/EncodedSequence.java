// Stands in for Bouncy Castle's ASN1Sequence: an ordered, constructed ASN.1 value.
package unnamed;

public abstract class EncodedSequence extends Asn1Object {
    final Asn1Encodable[] elements;

    EncodedSequence(EncodableVector vector) {
        elements = vector.elements.toArray(new Asn1Encodable[0]);
    }

    public static EncodedSequence from(Asn1Encodable obj) {
        // A null argument throws here, where Bouncy Castle's getInstance returns null.
        if (obj instanceof EncodedSequence) {
            return (EncodedSequence) obj;
        }
        Asn1Object primitive = obj.toAsn1Object();
        if (primitive instanceof EncodedSequence) {
            return (EncodedSequence) primitive;
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public Asn1Encodable elementAt(int index) {
        return elements[index];
    }

    Asn1Object[] primitives() {
        Asn1Object[] result = new Asn1Object[elements.length];
        for (int i = 0; i < elements.length; i++) {
            result[i] = elements[i].toAsn1Object();
        }
        return result;
    }

    @Override
    public int hashCode() {
        // This differs from Bouncy Castle, which starts at the count plus one and folds from the
        // last element.
        int hash = elements.length;
        for (Asn1Object element : primitives()) {
            hash = hash * 257 ^ element.hashCode();
        }
        return hash;
    }

    @Override
    public boolean equalsValue(Asn1Object other) {
        if (!(other instanceof EncodedSequence)) {
            return false;
        }
        Asn1Object[] mine = primitives();
        Asn1Object[] theirs = ((EncodedSequence) other).primitives();
        if (mine.length != theirs.length) {
            return false;
        }
        for (int i = 0; i < mine.length; i++) {
            if (!mine[i].equals(theirs[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }
}
