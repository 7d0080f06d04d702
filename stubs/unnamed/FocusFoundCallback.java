// Stands in for the compiled onFound lambda of Compose UI's focus search: a serializable (FocusTarget) -> Boolean.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class FocusFoundCallback extends Lambda<Boolean> implements Function1<FocusTarget, Boolean> {
    protected FocusFoundCallback() {
        super(1);
    }
}
