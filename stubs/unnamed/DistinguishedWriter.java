// Stands in for Bouncy Castle's DEROutputStream: the DER writer (no SET sorting is needed by its callers).
package unnamed;

import java.io.ByteArrayOutputStream;

public class DistinguishedWriter extends DefiniteLengthWriter {
    public DistinguishedWriter(int kind, ByteArrayOutputStream out) {
        super(kind, out);
    }
}
