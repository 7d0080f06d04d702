// Stands in for fontbox's Type1CharString: a glyph's name and its charstring program bytes.
package unnamed;

public class CharString {
    public final String name;
    public final byte[] bytes;

    public CharString(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }
}
