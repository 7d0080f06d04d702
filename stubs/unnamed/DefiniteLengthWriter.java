// Stands in for Bouncy Castle's DLOutputStream: writes definite-length ASN.1 into a byte stream.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DefiniteLengthWriter implements Asn1OutputStream {
    private final ByteArrayOutputStream out;

    /** kind is the merged class's selector; these writers have a single kind. */
    public DefiniteLengthWriter(int kind, ByteArrayOutputStream out) {
        this.out = out;
    }

    @Override
    public void writeEncoded(int tag, boolean withTag, byte[] bytes) {
        writeTagIfPresent(tag, withTag);
        writeLength(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    public void writeTagIfPresent(int tag, boolean withTag) {
        if (withTag) {
            // Only the low byte of tag is written, whereas Bouncy Castle writes the multi-byte
            // identifier form for tag numbers of 31 and above.
            out.write(tag);
        }
    }

    @Override
    public void writeLength(int length) {
        if (length < 0x80) {
            out.write(length);
            return;
        }
        int count = 4 - Integer.numberOfLeadingZeros(length) / 8;
        out.write(0x80 | count);
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            out.write(length >>> shift);
        }
    }

    @Override
    public void writeObjects(Asn1Object[] elements) throws IOException {
        for (Asn1Object element : elements) {
            element.encode(this, true);
        }
    }
}
