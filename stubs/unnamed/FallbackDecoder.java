// Stands in for the image loader's fallback decoder factory, tried last.
package unnamed;

public final class FallbackDecoder {
}
