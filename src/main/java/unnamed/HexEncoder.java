/*
 * Encodes the first len bytes of data as hex digit bytes looked up in the shared table, writing
 * two output bytes per input byte. Input is read in chunks of at most 36 bytes through a 72-byte
 * buffer. Any exception, such as an index past the end of data, is wrapped in a HexException that
 * keeps the original as its cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public abstract class HexEncoder {
    public static final HexTable HEX_ENCODER = new HexTable(15);

    public static byte[] toHex(int len, byte[] data) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            HexTable encoder = HEX_ENCODER;
            encoder.getClass();
            // A negative len gives an empty array rather than an error.
            if (len >= 0) {
                byte[] buffer = new byte[72];
                int i = 0;
                while (len > 0) {
                    // A chunk of 36 bytes fills exactly the 72-byte buffer, so len 100 runs as
                    // chunks of 36, 36 and 28.
                    int n = Math.min(36, len);
                    int end = i + n;
                    int j = 0;
                    while (i < end) {
                        byte b = data[i];
                        // The byte is masked to unsigned before shifting, so 0xAB gives digit
                        // index 10 for the high nibble and 11 for the low one.
                        int high = (b & 0xff) >>> 4;
                        int k = j + 1;
                        buffer[j] = ((byte[]) encoder.digits)[high];
                        buffer[k] = ((byte[]) encoder.digits)[b & 15];
                        j = k + 1;
                        i++;
                    }
                    bos.write(buffer, 0, j);
                    len -= n;
                }
            }
            return bos.toByteArray();
        } catch (Exception e) {
            HexException exception = new HexException("exception encoding Hex string: " + e.getMessage(), 2);
            exception.wrapped = e;
            throw exception;
        }
    }
}
