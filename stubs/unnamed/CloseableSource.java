// Stands in for Okio's Source as the files use it: something that can be closed.
package unnamed;

public interface CloseableSource {
    void close();
}
