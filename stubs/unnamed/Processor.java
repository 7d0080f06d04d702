// Stands in for the Compose runtime's change-list Operation: run once a pass is composed, with its arguments.
package unnamed;

public abstract class Processor {
    public final int ints;
    public final int objects;
    public final int flags;

    public Processor(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    public abstract void process(Table args, StoreContext applier, RecordWriter writer, DataSink sink, ProcessOptions options);
}
