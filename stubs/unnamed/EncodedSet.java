// Stands in for Bouncy Castle's ASN1Set.
package unnamed;

import org.bouncycastle.asn1.ASN1Set;

public class EncodedSet {
    public final ASN1Set set;

    public EncodedSet(ASN1Set set) {
        this.set = set;
    }
}
