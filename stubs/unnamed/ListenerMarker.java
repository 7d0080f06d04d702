// Stands in for kotlin's one-argument function type, Function1, under the name the files use.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ListenerMarker extends Function1<Object, Object> {
}
