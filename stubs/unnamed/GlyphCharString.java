// Stands in for fontbox's Type2CharString: a CFF glyph's charstring, with its glyph id.
package unnamed;

public class GlyphCharString extends CharString {
    public final int gid;

    public GlyphCharString(String name, int gid, byte[] bytes) {
        super(name, bytes);
        this.gid = gid;
    }
}
