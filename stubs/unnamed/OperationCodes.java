// Stands in for the Compose runtime's SideEffect operation: hands its effect to the sink, which runs it after the pass.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class OperationCodes extends Processor {
    public static final OperationCodes SIDE_EFFECT = new OperationCodes();

    private OperationCodes() {
        super(0, 1, 1);
    }

    @Override
    public void process(OperationArgContainer args, Applier applier, SlotWriter writer, RememberManager sink, OperationErrorContext options) {
        sink.sideEffects.add((Function0<?>) args.get(0));
    }
}
