// Stands in for fontbox's AFM FontMetrics: what Holder3's AFM parser fills in.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.fontbox.util.BoundingBox;

public class AfmMetrics {
    public String fontName;
    public String familyName;
    public String encodingScheme;
    public String characterSet;
    public BoundingBox fontBBox;
    public float capHeight;
    public float xHeight;
    public float ascender;
    public float descender;
    public float italicAngle;
    public final List<String> comments = new ArrayList<>();
    public List<AfmCharMetric> charMetrics = new ArrayList<>();
    public Map<String, AfmCharMetric> charMetricsByName;
}
