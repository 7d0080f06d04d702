// Stands in for the Compose runtime's Anchor: a handle on one group of the composition.
package unnamed;

public final class Anchor {
    final UiComposer.Group group;

    Anchor(UiComposer.Group group) {
        this.group = group;
    }
}
