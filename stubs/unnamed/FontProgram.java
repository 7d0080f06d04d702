// Stands in for fontbox's CFFType1Font: a name-keyed CFF font's charset and charstrings.
package unnamed;

import java.util.List;

public class FontProgram {
    public final FontCharset charset;
    public final List<byte[]> charStrings;

    public FontProgram(FontCharset charset, List<byte[]> charStrings) {
        this.charset = charset;
        this.charStrings = charStrings;
    }

    /** A glyph id past the end gives .notdef's program (glyph 0). */
    public GlyphCharString buildCharString(String name, int gid) {
        byte[] bytes = gid < charStrings.size() ? charStrings.get(gid) : charStrings.get(0);
        return new GlyphCharString(name, gid, bytes);
    }
}
