// Stands in for the value provider a SaveableStateRegistry asks when it saves.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Producer extends Function0<Object> {
}
