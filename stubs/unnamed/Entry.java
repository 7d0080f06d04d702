// Stands in for the Compose runtime's Anchor: a handle on one group of the composition.
package unnamed;

public final class Entry {
    final UiComposer.Group group;

    Entry(UiComposer.Group group) {
        this.group = group;
    }
}
