// Stands in for kotlin.jvm.internal.Ref.BooleanRef where the files read and write its value as a field named value.
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;
}
