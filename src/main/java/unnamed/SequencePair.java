/*
 * Holds a two-element ASN.1 sequence of an object identifier and a value, and converts from and
 * back to encoded form.
 */
package unnamed;

public final class SequencePair extends EncodableObject {
    public ObjectIdentifier first;
    public Asn1Encodable second;

    /**
     * An existing SequencePair is returned as is. Otherwise element 0 must be an ObjectIdentifier,
     * or the cast throws. Null input goes to CoroutineChecks.fail.
     */
    public static SequencePair getInstance(Asn1Encodable obj) {
        if (obj instanceof SequencePair) {
            return (SequencePair) obj;
        }
        if (obj != null) {
            EncodedSequence sequence = EncodedSequence.from(obj);
            SequencePair pair = new SequencePair();
            pair.first = (ObjectIdentifier)sequence.elementAt(0);
            pair.second = sequence.elementAt(1);
            return pair;
        }
        CoroutineChecks.fail("null value in getInstance()");
        return null;
    }

    @Override
    public Asn1Object toAsn1Object() {
        // Capacity 2 matches the two fields added, with first placed before second.
        EncodableVector vector = new EncodableVector(2);
        vector.add(first);
        vector.add(second);
        DefiniteSequence result = new DefiniteSequence(vector, 0);
        // length not computed yet
        result.cachedLength = -1;
        return result;
    }
}
