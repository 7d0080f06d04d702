/*
 * Turns each camera frame into a smoothed four-corner detection plus a stability progress value,
 * and posts both to a callback. Detected corners are blended with the previous ones. Short gaps
 * reuse the last result. A stability counter rises while corners barely move between frames. All
 * state between frames lives in the holders and IntRefs passed to the constructor, so results
 * depend on those objects persisting across analyze calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class DocumentCornerAnalyzer implements FrameAnalyzer {
    public final CornerDetector detector;
    public final Context context;
    public final Ref.IntRef missCount;
    public final ValueHolder smoothedCorners;
    public final ValueHolder smoothedScore;
    public final ValueHolder lastCorners;
    public final Ref.IntRef stableCount;
    public final CornerCallback callback;
    public final ResultHandler handler;

    /**
     * The holders and counters are kept by reference and mutated here, so whoever supplies them
     * sees and controls the per-frame history.
     */
    public DocumentCornerAnalyzer(CornerDetector detector, Context context, Ref.IntRef missCount, ValueHolder smoothedCorners, ValueHolder smoothedScore, ValueHolder lastCorners, Ref.IntRef stableCount, CornerCallback callback, ResultHandler handler) {
        this.detector = detector;
        this.context = context;
        this.missCount = missCount;
        this.smoothedCorners = smoothedCorners;
        this.smoothedScore = smoothedScore;
        this.lastCorners = lastCorners;
        this.stableCount = stableCount;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void analyze(CameraFrame frame) {
        ValuePair detection;
        List list;
        try {
            CornerResult result = this.detector.detect(frame, this.context);
            Ref.IntRef missed = this.missCount;
            ValueHolder smoothed = this.smoothedCorners;
            ValueHolder scoreHolder = this.smoothedScore;
            // A detection counts only when score and points are both present; any missing part is
            // handled like a missed frame.
            if (result != null && result.score != null && result.points != null) {
                missed.element = 0;

                Iterable<PointF> points = CornerDetector.toPointList(result.points);
                float score = result.score;
                List previousPoints = (List) smoothed.value;
                // Blending happens only against a previous four-point result, so the first
                // detection passes through unchanged.
                if (previousPoints != null && previousPoints.size() == 4) {
                    // Blend with the previous corners to reduce jitter
                    ArrayList<PointF> blended = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                    int index = 0;
                    for (PointF point : points) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        PointF prior = (PointF) previousPoints.get(index);
                        // Weighted 55 percent old and 45 percent new, e.g. prior x 100 and new x
                        // 200 give 55 + 90 = 145.
                        blended.add(new PointF((prior.x * 0.55f) + (point.x * 0.45f), (prior.y * 0.55f) + (point.y * 0.45f)));
                        index = nextIndex;
                    }
                    points = blended;
                }

                // Storing the blended points means the next frame blends against the smoothed
                // history, not the raw detection.
                smoothed.value = points;
                scoreHolder.value = score;

                detection = new ValuePair(points, score);
            } else {
                // Keep reporting the last corners for a few missed frames
                int misses = missed.element + 1;
                missed.element = misses;
                // Misses one to five report the stored corners. The sixth consecutive miss clears
                // them, so later frames yield no detection until one succeeds.
                if (misses > 5) {
                    smoothed.value = null;

                    detection = null;
                } else {
                    List lastPoints = (List) smoothed.value;
                    Float lastScore = (Float) scoreHolder.value;
                    if (lastPoints != null && lastScore != null) {
                        detection = new ValuePair(lastPoints, lastScore);
                    } else {
                        detection = null;
                    }
                }
            }
            if (detection != null) {
                list = (List) detection.first;
            } else {
                list = null;
            }
            ValueHolder previous = this.lastCorners;
            Ref.IntRef stable = this.stableCount;
            if (list != null && list.size() == 4) {
                List lastList = (List) previous.value;
                // Without a previous four-point list the shift stays at Float.MAX_VALUE, which
                // fails the threshold and resets the stability count.
                float maxShift = Float.MAX_VALUE;
                if (lastList != null && lastList.size() == 4) {
                    // Largest distance any corner moved since the last frame
                    Iterator it = CollectionHelpers.zip(list, lastList).iterator();
                    if (it.hasNext()) {
                        ValuePair firstPair = (ValuePair) it.next();
                        maxShift = (float) Math.hypot(((PointF) firstPair.first).x - ((PointF) firstPair.second).x, ((PointF) firstPair.first).y - ((PointF) firstPair.second).y);
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ValuePair pair = (ValuePair) it.next();
                            maxShift = Math.max(maxShift, (float) Math.hypot(((PointF) pair.first).x - ((PointF) pair.second).x, ((PointF) pair.first).y - ((PointF) pair.second).y));
                        }
                    } else {
                        throw new NoSuchElementException();
                    }
                }
                // A frame is stable when no corner moved 0.015 or more in the points' units.
                // Stability is capped at 15 frames.
                if (maxShift < 0.015f) {
                    stable.element = Math.min(stable.element + 1, 15);
                } else {
                    stable.element = 0;
                }
                previous.value = list;
            } else {
                stable.element = 0;
                previous.value = null;
            }
            // Progress is the stable count over 15, e.g. 9 stable frames give 0.6.
            float progress = RangesKt.coerceIn(((float) this.stableCount.element) / 15.0f, 0.0f, 1.0f);
            // Once full stability is reached, progress 1.0 is reported for this frame and counting
            // restarts from zero.
            if (this.stableCount.element >= 15) {
                this.stableCount.element = 0;
            }
            Bitmap bitmap = result != null ? result.bitmap : null;
            // Delivery runs on the context's executor, carrying the progress, the possibly null
            // detection and the frame's bitmap.
            ContextExecutors.forContext(this.context).execute(new CornerResultTask(this.callback, progress, detection, this.handler, bitmap));
        } catch (Exception e) {
            // Failures are only logged. The frame is still closed in finally, so the camera
            // pipeline gets it back on every path.
            Log.e("detectDocumentCorners", "Error locating document corners", e);
        } finally {
            frame.close();
        }
    }
}
