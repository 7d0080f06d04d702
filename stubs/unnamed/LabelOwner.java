// Stands in for the message holder that ComposeActionLambda shows: an entry with its text.
package unnamed;

public final class LabelOwner {
    public final Entry entry;

    public LabelOwner(String text) {
        this.entry = new Entry(text);
    }

    public static final class Entry {
        public final String text;

        Entry(String text) {
            this.text = text;
        }
    }
}
