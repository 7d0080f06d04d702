package unnamed;

import android.graphics.RenderNode;

/**
 * Static pass-throughs to android.graphics.RenderNode, each with the same argument meaning as the
 * RenderNode method it calls.
 */
public abstract class RenderNodeOps {
    public static void resetRotationX(RenderNode compound) {
        compound.setRotationX(0.0f);
    }
    public static void resetRotationY(RenderNode compound) {
        compound.setRotationY(0.0f);
    }

    public static void clearClip(RenderNode compound) {
        compound.setClipToBounds(false);
    }

    public static RenderNode create() {
        // The name is only a debugging label for the node.
        return new RenderNode("graphicsLayer");
    }

    public static void setCameraDistance(RenderNode compound, float distance) {
        compound.setCameraDistance(distance);
    }

    public static void disableCompositing(RenderNode compound) {
        // No offscreen layer is forced; the null paint means no layer paint.
        compound.setUseCompositingLayer(false, null);
    }

    public static void enableCompositing(RenderNode compound) {
        // Forces an offscreen layer, so alpha applies to the composited content as a whole.
        compound.setUseCompositingLayer(true, null);
    }

    public static void setAmbientShadowColor(RenderNode compound, int color) {
        compound.setAmbientShadowColor(color);
    }

    public static void disableOverlap(RenderNode compound) {
        // With no overlap declared, alpha can be applied per draw call without an offscreen
        // buffer.
        compound.setHasOverlappingRendering(false);
    }

    /**
     * Bounds are relative to the parent; width is right minus left, so 10 to 110 gives 100.
     */
    public static void setPosition(RenderNode compound, int leftBound, int topBound, int rightBound, int bottomBound) {
        compound.setPosition(leftBound, topBound, rightBound, bottomBound);
    }

    public static void setElevation(RenderNode compound, float elevation) {
        compound.setElevation(elevation);
    }

    public static void setPivotX(RenderNode compound, float pivotX) {
        compound.setPivotX(pivotX);
    }

    public static void setScaleX(RenderNode compound, float scaleX) {
        compound.setScaleX(scaleX);
    }

    public static void resetPivot(RenderNode compound) {
        // Clears any explicit pivot, returning to the default centred pivot.
        compound.resetPivot();
    }

    public static void setTranslationX(RenderNode compound, float translationX) {
        compound.setTranslationX(translationX);
    }

    public static void setPivotY(RenderNode compound, float pivotY) {
        compound.setPivotY(pivotY);
    }

    public static void setSpotShadowColor(RenderNode compound, int color) {
        compound.setSpotShadowColor(color);
    }

    public static void setRotationZ(RenderNode compound, float rotationZ) {
        compound.setRotationZ(rotationZ);
    }

    public static void enableOverlap(RenderNode compound) {
        compound.setHasOverlappingRendering(true);
    }
}
