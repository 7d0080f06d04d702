// Stands in for Bouncy Castle's CMS ContentInfo, handing on to the real one.
package unnamed;

import org.bouncycastle.asn1.cms.ContentInfo;

public class ContentEnvelope {
    public final Object content;

    private ContentEnvelope(Object content) {
        this.content = content;
    }

    /** Null for null; IllegalArgumentException for anything that is not a ContentInfo. */
    public static ContentEnvelope from(Object obj) {
        ContentInfo info = ContentInfo.getInstance(obj);
        return info == null ? null : new ContentEnvelope(info.getContent());
    }
}
