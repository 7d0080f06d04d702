// Stands in for the image loader's data spec: the address of the data a source opens.
package unnamed;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
