// Stands in for Bouncy Castle's CMS helpers (CMSEnvelopedHelper.buildRecipientInformationStore).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class CmsEnvelopedHelper {
    /** Each element of the set must be a RecipientInfo; anything else is IllegalArgumentException. */
    public static Object buildRecipientStore(ASN1Set recipientInfos, AlgorithmIdentifier algorithm, Object content) {
        List<RecipientInfo> recipients = new ArrayList<>();
        for (ASN1Encodable element : recipientInfos) {
            recipients.add(RecipientInfo.getInstance(element));
        }
        // The raw RecipientInfo objects are kept as they are, whereas Bouncy Castle builds a typed
        // RecipientInformation for each kind of recipient.
        return new RecipientStore(recipients, algorithm, content);
    }
}
