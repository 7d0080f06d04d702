// Stands in for Bouncy Castle's HexEncoder table: the sixteen lower-case hex digits as bytes.
package unnamed;

import java.nio.charset.StandardCharsets;

public class HexTable {
    public final Object digits = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    /** kind is the merged class's selector; the hex table is one kind. */
    public HexTable(int kind) {
    }
}
