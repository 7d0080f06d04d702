// Stands in for fontbox's CFFCIDFont: a CID-keyed CFF font's charstrings.
package unnamed;

import java.util.List;

public class CharStringList {
    public final List<byte[]> charStrings;

    public CharStringList(List<byte[]> charStrings) {
        this.charStrings = charStrings;
    }

    /** A CID past the end gives .notdef's program (CID 0). */
    public CharString charStringAt(int cid) {
        // The CID is used as the list index directly, whereas fontbox maps it to a glyph index
        // through the font's charset.
        byte[] bytes = cid < charStrings.size() ? charStrings.get(cid) : charStrings.get(0);
        return new GlyphCharString("CID+" + cid, cid, bytes);
    }
}
