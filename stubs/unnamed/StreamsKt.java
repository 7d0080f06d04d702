// Stands in for kotlin-stdlib's InputStream.copyTo in the two-argument form the files call (the default buffer size).
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class StreamsKt {
    private StreamsKt() {
    }

    public static long copyTo(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
