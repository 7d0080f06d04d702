package unnamed;

public final class EntryProcessor extends Processor {
    public static final EntryProcessor INSTANCE = new EntryProcessor(0, 1, 1);

    public EntryProcessor(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.Processor
    public final void process(OperationArgContainer memTable, Applier prefs, SlotWriter writer, DataSink data, OperationErrorContext options) {
        // Only the first table entry is written. The getClass call rejects a null entry before
        // anything is encoded.
        Entry pkListEntry = (Entry) memTable.get(0);
        pkListEntry.getClass();
        writer.append(writer.encode(pkListEntry));
    }
}
