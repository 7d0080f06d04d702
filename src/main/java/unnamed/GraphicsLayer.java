/*
 * Declares the contract of a drawable layer: setters and getters for alpha, scale, rotation,
 * translation and pivot, a getter for camera distance, plus clipping, outline, shadow, blend mode,
 * size and position. It also declares record, which takes a density, layout direction, draw scope
 * and draw block.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
    /**
     * Shared constant that callers reach as GraphicsLayer.Default, bound to LayerDefaults.DEFAULT.
     */
    public static final LayerDefaults Default = LayerDefaults.DEFAULT;

    void invalidate();

    void clearShadow();

    void setDensity(Density density);

    void setOutline(Outline outline, long size);

    void setBlendMode(int blendMode);

    void setClip(boolean clip);

    void setAlpha(float alpha);

    int getBlendMode();

    void reset();

    void setRotationX(float rotationX);

    void setRotationY(float rotationY);

    void setShadowLayer(long size, int x, int y);

    Matrix getMatrix();

    void setSizeOffset(long sizeOffset);

    void setPivotOffset(long pivotOffset);

    void setTranslationY(float translationY);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setTranslationX(float translationX);

    void setRotationZ(float rotationZ);

    float getRotationZ();

    void setPosition(long position);

    int getClipMode();

    float getPivotX();

    float getRotationY();

    long getPivotOffset();

    void record(Density density, LayoutDirection layoutDirection, DrawScope scope, DrawBlock block);

    float getRotationX();

    float getTranslationX();

    float getAlpha();

    float getPivotY();

    float getCameraDistance();

    long getSize();

    float getScaleY();

    float getScaleX();

    /**
     * Implementations report enabled unless they override this.
     */
    default boolean isEnabled() {
        return true;
    }
}
