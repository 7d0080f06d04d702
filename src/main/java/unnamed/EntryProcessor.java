/*
 * Shared processor that reads an Anchor from argument slot 0, encodes it with the slot writer and
 * appends the result to the same writer.
 */
package unnamed;

public final class EntryProcessor extends Processor {
    public static final EntryProcessor INSTANCE = new EntryProcessor(0, 1, 1);

    public EntryProcessor(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override // unnamed.Processor
    public final void process(OperationArgContainer memTable, Applier prefs, SlotWriter writer, RememberManager data, OperationErrorContext options) {
        Anchor pkListEntry = (Anchor) memTable.get(0);
        // Throws NullPointerException if slot 0 holds no anchor.
        pkListEntry.getClass();
        writer.append(writer.encode(pkListEntry));
    }
}
