// Stands in for the merged Bouncy Castle CMS helpers (CMSEnvelopedHelper.buildRecipientInformationStore).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.cms.RecipientInfo;

public final class Lambda {
    /** Each element of the set must be a RecipientInfo; anything else is IllegalArgumentException. */
    public static Object buildRecipientStore(EncodedSet recipientInfos, AlgorithmId algorithm, Object content) {
        List<RecipientInfo> recipients = new ArrayList<>();
        for (ASN1Encodable element : recipientInfos.set) {
            recipients.add(RecipientInfo.getInstance(element));
        }
        return new RecipientStore(recipients, algorithm, content);
    }
}
