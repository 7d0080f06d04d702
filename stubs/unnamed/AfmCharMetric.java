// Stands in for fontbox's AFM CharMetric: one glyph's code, width, name and ligatures.
package unnamed;

import java.util.List;

public class AfmCharMetric {
    public int characterCode;
    public float wx;
    public String name;
    public List<Ligature> ligatures;
}
