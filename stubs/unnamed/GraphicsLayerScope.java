// Stands in for Compose UI's GraphicsLayerScope: the layer properties a graphicsLayer block sets, given to the view.
package unnamed;

import android.view.View;

public final class GraphicsLayerScope implements Density {
    /** The layer's size, width and height packed as floats. */
    public long packedSize;
    private Long transformOrigin;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float alpha = 1f;
    private float translationX;
    private float translationY;
    private float rotationZ;
    private float shadowElevation;

    public void setScaleX(float value) {
        scaleX = value;
    }

    public void setScaleY(float value) {
        scaleY = value;
    }

    public void setAlpha(float value) {
        alpha = value;
    }

    public void setTranslationX(float value) {
        translationX = value;
    }

    public void setTranslationY(float value) {
        translationY = value;
    }

    public void setRotationZ(float value) {
        rotationZ = value;
    }

    public void setShadowElevation(float value) {
        shadowElevation = value;
    }

    /** The pivot as fractions of the size, packed. */
    public void setTransformOrigin(long origin) {
        transformOrigin = origin;
    }

    /** Gives the properties to view (translations and elevation are in px, as in Compose). */
    public void applyTo(View view) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.setAlpha(alpha);
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        view.setRotation(rotationZ);
        view.setElevation(shadowElevation);
        if (transformOrigin != null) {
            view.setPivotX(Velocity.getX(transformOrigin) * view.getWidth());
            view.setPivotY(Velocity.getY(transformOrigin) * view.getHeight());
        }
    }
}
