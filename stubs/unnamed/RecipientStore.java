// Stands in for Bouncy Castle's RecipientInformationStore: the recipients, the content algorithm and the encrypted content.
package unnamed;

import java.util.List;
import org.bouncycastle.asn1.cms.RecipientInfo;

public class RecipientStore {
    public final List<RecipientInfo> recipients;
    public final AlgorithmId algorithm;
    public final Object content;

    public RecipientStore(List<RecipientInfo> recipients, AlgorithmId algorithm, Object content) {
        this.recipients = recipients;
        this.algorithm = algorithm;
        this.content = content;
    }
}
