// Stands in for Bouncy Castle's ASN1OutputStream (Holder3's writer part implements it).
package unnamed;

import java.io.IOException;

public interface Asn1OutputStream {
    /** Bytes of a definite-length encoding with a one-byte tag: [tag] length-field content. */
    static int computeSizeWithFlag(int length, boolean withTag) {
        int lengthField = 1;
        if (length >= 0x80) {
            for (int rest = length; rest != 0; rest >>>= 8) {
                lengthField++;
            }
        }
        return (withTag ? 1 : 0) + lengthField + length;
    }

    void writeEncoded(int tag, boolean withTag, byte[] bytes) throws IOException;

    void writeTagIfPresent(int tag, boolean withTag) throws IOException;

    void writeLength(int length) throws IOException;

    void writeObjects(Asn1Object[] elements) throws IOException;
}
