// Stands in for Bouncy Castle's CMSProcessableByteArray: content held as bytes.
package unnamed;

public class ByteContent {
    public final byte[] bytes;

    public ByteContent(byte[] bytes) {
        this.bytes = bytes;
    }
}
