/*
 * This is a single-method callback whose corners list is raw, so the element type is left to the
 * caller.
 */
package unnamed;

import java.util.List;

/** Told on the main thread, for every analysed frame, the smoothed corners and score, both null when none. */
public interface ResultHandler {
    void onDetection(List corners, Float score);
}
