/*
 * Function of four untyped arguments that returns an untyped result, declared as a Kotlin
 * Function.
 */
package unnamed;

import kotlin.Function;

public interface QuadFunction extends Function<Object> {
    Object apply(Object param1, Object param2, Object param3, Object param4);
}
