// Stands in for fontbox's CFFCharset: glyph names to SIDs, SIDs to glyph ids.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FontCharset {
    public final boolean cidFont;
    public final Map<String, Integer> sidsByName = new HashMap<>();
    public final Map<Integer, Integer> gidsBySid = new HashMap<>();

    public FontCharset(boolean cidFont) {
        this.cidFont = cidFont;
    }

    /** An unknown SID gives glyph 0, .notdef. */
    public int gidForSid(int sid) {
        Integer gid = gidsBySid.get(sid);
        return gid == null ? 0 : gid;
    }
}
