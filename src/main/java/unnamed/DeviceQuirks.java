/*
 * Keeps two device model strings in a static, mutable HashSet.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public class DeviceQuirks implements QuirkProvider {
    public static final HashSet quirkModels = new HashSet<>(Arrays.asList(new String[]{"SM-A520W", "MOTOG3"}));
}
