// Stands in for a library's kind-selected spec object (a merged lambda class's instance of kind 19); it records its kind.
package unnamed;

public final class Spec {
    public final int kind;

    public Spec(int kind) {
        this.kind = kind;
    }
}
