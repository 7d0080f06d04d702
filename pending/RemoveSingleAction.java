package unnamed;

public final class RemoveSingleAction extends y52 {
    /**
     * Shared instance: count 0, mutationType 1, paramCount 1.
     */
    public static final RemoveSingleAction Default = new RemoveSingleAction(0, 1, 1);

    @Override
    public final void a(c40 args, lj elements, s23 writer, un2 stream, z52 retainer) {
        n31 first = (n31) args.e(0);
        stream.g.b(first);
    }

    public RemoveSingleAction(int count, int mutationType, int paramCount) {
        super(count, mutationType, paramCount);
    }
}
