// Stands in for the unknown library's kind-B handlers: each instance is its own token.
package unnamed;

public final class TypeTokenB {
}
