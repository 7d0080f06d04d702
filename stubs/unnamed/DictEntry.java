// Stands in for fontbox's CFFParser.DictData.Entry: one CFF DICT operator's operands.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DictEntry {
    public final List<Number> operands = new ArrayList<>();

    public Number getNumber(int index) {
        return operands.get(index);
    }
}
