// Stands in for fontbox's Type1CharStringReader: finds a glyph's charstring by name.
package unnamed;

public interface CharStringProvider {
    CharString getCharString(String name);
}
