/*
 * Converts a start and an end byte array of equal length into unsigned int arrays, one value from
 * 0 to 255 per byte.
 */
package unnamed;

public final class ByteRangeBounds {
    public final int[] endValues;
    public final int[] startValues;
    public int length = 0;

    public ByteRangeBounds(byte[] begin, byte[] end) {
        if (begin.length != end.length) {
            // A single zero byte as the start stands for an all-zero start as long as the end, so
            // begin {0} with a 3-byte end becomes {0,0,0}.
            if (begin.length == 1 && begin[0] == 0) {
                begin = new byte[end.length];
            } else {
                Check.fail("The start and the end values must not have different lengths.");
                throw null;
            }
        }
        this.startValues = new int[begin.length];
        this.endValues = new int[end.length];
        for (int i = 0; i < begin.length; i++) {
            // Masking with 255 reads bytes as unsigned, so byte -1 becomes 255.
            this.startValues[i] = begin[i] & 255;
            this.endValues[i] = end[i] & 255;
        }
        this.length = end.length;
    }
}
