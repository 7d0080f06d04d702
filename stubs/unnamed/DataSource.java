// Stands in for the image loader's data source: opens the data that a spec addresses.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {
    InputStream open() throws IOException;
}
