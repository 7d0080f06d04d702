// Stands in for kotlin.jvm.internal.Ref.ObjectRef where the files read and write its value as a field named value.
package unnamed;

import java.io.Serializable;

public final class ResultHolder implements Serializable {
    public Object value;
}
