// Stands in for Bouncy Castle's ASN1InputStream, handing on to the real one.
package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1InputStream;

public class Asn1Reader {
    private final ASN1InputStream input;

    public Asn1Reader(byte[] bytes) {
        input = new ASN1InputStream(bytes);
    }

    /** The next object, or null at the end of the bytes. */
    public Object readObject() throws IOException {
        return input.readObject();
    }
}
