// Stands in for Bouncy Castle's ASN1EncodableVector: the elements a sequence is built from.
package unnamed;

import java.util.ArrayList;

public class EncodableVector {
    final ArrayList<Asn1Encodable> elements;

    public EncodableVector(int capacity) {
        elements = new ArrayList<>(capacity);
    }

    public void add(Asn1Encodable element) {
        elements.add(element);
    }
}
