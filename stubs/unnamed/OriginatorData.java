// Stands in for Bouncy Castle's CMS OriginatorInfo.
package unnamed;

import org.bouncycastle.asn1.cms.OriginatorInfo;

public class OriginatorData {
    public final OriginatorInfo info;

    public OriginatorData(OriginatorInfo info) {
        this.info = info;
    }
}
