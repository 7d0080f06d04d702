// Stands in for Bouncy Castle's AlgorithmIdentifier.
package unnamed;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class AlgorithmId {
    public final AlgorithmIdentifier value;

    public AlgorithmId(AlgorithmIdentifier value) {
        this.value = value;
    }
}
