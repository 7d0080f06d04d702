// Stands in for Bouncy Castle's RecipientInformationStore: the recipients, the content algorithm and the encrypted content.
package unnamed;

import java.util.List;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class RecipientStore {
    public final List<RecipientInfo> recipients;
    public final AlgorithmIdentifier algorithm;
    public final Object content;

    public RecipientStore(List<RecipientInfo> recipients, AlgorithmIdentifier algorithm, Object content) {
        this.recipients = recipients;
        this.algorithm = algorithm;
        this.content = content;
    }
}
