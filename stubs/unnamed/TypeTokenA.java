// Stands in for the unknown library's kind-A handlers: each instance is its own token.
package unnamed;

public final class TypeTokenA {
}
