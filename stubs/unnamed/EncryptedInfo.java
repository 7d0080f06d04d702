// Stands in for Bouncy Castle's CMS EncryptedContentInfo and its encrypted octets.
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;

public class EncryptedInfo {
    public final AlgorithmId algorithm;
    public final ASN1ObjectIdentifier contentType;
    /** Null when the content is carried elsewhere. */
    public final Octets encryptedContent;

    public EncryptedInfo(EncryptedContentInfo info) {
        algorithm = new AlgorithmId(info.getContentEncryptionAlgorithm());
        contentType = info.getContentType();
        ASN1OctetString octets = info.getEncryptedContent();
        encryptedContent = octets == null ? null : new Octets(octets.getOctets());
    }

    public static class Octets {
        public final byte[] octets;

        Octets(byte[] octets) {
            this.octets = octets;
        }
    }
}
