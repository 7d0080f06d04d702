// Stands in for Bouncy Castle's CMS EnvelopedData, handing on to the real one.
package unnamed;

import org.bouncycastle.asn1.cms.EnvelopedData;

public class EnvelopeData {
    public final OriginatorData originator;
    public final EncodedSet recipientInfos;
    public final EncryptedInfo encryptedInfo;

    private EnvelopeData(EnvelopedData data) {
        originator = data.getOriginatorInfo() == null ? null : new OriginatorData(data.getOriginatorInfo());
        recipientInfos = new EncodedSet(data.getRecipientInfos());
        encryptedInfo = new EncryptedInfo(data.getEncryptedContentInfo());
    }

    public static EnvelopeData from(Object content) {
        return new EnvelopeData(EnvelopedData.getInstance(content));
    }
}
