// Stands in for the image loader's request: the data it is asked to load.
package unnamed;

public final class LoadRequest {
    public final Object data;

    public LoadRequest(Object data) {
        this.data = data;
    }
}
