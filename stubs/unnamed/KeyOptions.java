// Stands in for a library key's options (a type the key only carries).
package unnamed;

public final class KeyOptions {
}
