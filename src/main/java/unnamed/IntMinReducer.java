/*
 * A second, separate singleton reference to integer min as a Function2; invoke returns the smaller
 * of the two int values, boxed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.math.MathKt;

public final class IntMinReducer extends FunctionReferenceImpl implements Function2 {
    public static final IntMinReducer INSTANCE = new IntMinReducer(2, MathKt.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object a, Object b) {
        // A null argument throws NullPointerException when it is unboxed.
        return Integer.valueOf(Math.min(((Number) a).intValue(), ((Number) b).intValue()));
    }

    public IntMinReducer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
