package unnamed;

public final class RemoveSingleAction extends Processor {
    /**
     * Shared instance: count 0, mutationType 1, paramCount 1.
     */
    public static final RemoveSingleAction Default = new RemoveSingleAction(0, 1, 1);

    @Override
    public final void process(OperationArgContainer args, Applier elements, SlotWriter writer, DataSink stream, OperationErrorContext retainer) {
        RememberObserverHolder first = (RememberObserverHolder) args.get(0);
        stream.remembering.add(first);
    }

    public RemoveSingleAction(int count, int mutationType, int paramCount) {
        super(count, mutationType, paramCount);
    }
}
