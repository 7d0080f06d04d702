/*
 * This Processor operation has one object slot. process reads only argument 0, casts it to
 * RememberObserverHolder and appends it to the sink's remembering list. The shared Default
 * instance declares that single slot.
 */
package unnamed;

public final class RememberOperation extends Processor {
    /**
     * Shared instance: 0 ints, 1 object, flags 1.
     */
    public static final RememberOperation Default = new RememberOperation(0, 1, 1);

    @Override
    public final void process(OperationArgContainer args, Applier applier, SlotWriter writer, RememberManager sink, OperationErrorContext options) {
        RememberObserverHolder holder = (RememberObserverHolder) args.get(0);
        sink.remembering.add(holder);
    }

    public RememberOperation(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
