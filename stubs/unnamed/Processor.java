// Stands in for the Compose runtime's change-list Operation (run once a pass is composed, with its arguments) and for the unidentified object whose two operations ProcessorOperationBlock runs.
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

    public abstract void process(OperationArgContainer args, Applier applier, SlotWriter writer, RememberManager sink, OperationErrorContext options);

    /** ProcessorOperationBlock's two operations on the processor it holds: kind 0 runs the primary one, any other kind the secondary. */
    public static void runPrimary(Processor processor) {
        processor.onPrimary();
    }

    public static void runSecondary(Processor processor) {
        processor.onSecondary();
    }

    /** A processor that has these operations overrides them; the change-list operations have neither. */
    public void onPrimary() {
    }

    public void onSecondary() {
    }
}
