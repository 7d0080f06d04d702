// Stands in for the image loader's default decoder factory.
package unnamed;

public final class DefaultDecoder {
}
