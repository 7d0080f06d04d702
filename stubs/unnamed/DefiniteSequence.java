// Stands in for Bouncy Castle's DERSequence: a SEQUENCE written with a definite length.
package unnamed;

import java.io.IOException;

public class DefiniteSequence extends EncodedSequence {
    /** Length of the encoded elements, or -1 until it is computed. */
    public int cachedLength = -1;

    /** kind is the merged class's selector; a sequence has a single kind. */
    public DefiniteSequence(EncodableVector vector, int kind) {
        super(vector);
    }

    private int contentLength() {
        if (cachedLength < 0) {
            int length = 0;
            for (Asn1Object element : primitives()) {
                length += element.encodedLength(true);
            }
            cachedLength = length;
        }
        return cachedLength;
    }

    @Override
    public int encodedLength(boolean withTag) {
        return Asn1OutputStream.computeSizeWithFlag(contentLength(), withTag);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeTagIfPresent(0x30, withTag);
        out.writeLength(contentLength());
        out.writeObjects(primitives());
    }
}
