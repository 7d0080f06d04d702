/*
 * Static helpers that each apply one property change to an Android RenderNode by forwarding to a
 * single RenderNode setter. Some helpers take the value from the caller. Others use a fixed
 * argument, such as zero rotation, clipping off, or the compositing layer on or off.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeOps {
    /**
     * Rotation is in degrees, so 0 removes any rotation around that axis.
     */
    public static void resetRotationX(RenderNode node) {
        node.setRotationX(0.0f);
    }
    public static void resetRotationY(RenderNode node) {
        node.setRotationY(0.0f);
    }

    /**
     * With clipping off, content drawn outside the node's position rectangle is not cut off.
     */
    public static void clearClip(RenderNode node) {
        node.setClipToBounds(false);
    }

    public static RenderNode create() {
        // Each call creates a new node; the name graphicsLayer is only a debugging label.
        return new RenderNode("graphicsLayer");
    }

    /**
     * The camera distance sets the perspective used for X and Y rotations.
     */
    public static void setCameraDistance(RenderNode node, float distance) {
        node.setCameraDistance(distance);
    }

    public static void disableCompositing(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }

    /**
     * Forces an offscreen compositing layer; a null Paint means no extra alpha, blend mode or
     * color filter.
     */
    public static void enableCompositing(RenderNode node) {
        node.setUseCompositingLayer(true, null);
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void disableOverlap(RenderNode node) {
        // Declaring no overlapping rendering lets alpha be applied to each draw instead of through
        // an offscreen buffer.
        node.setHasOverlappingRendering(false);
    }

    /**
     * Arguments are left, top, right and bottom edges, not a width and height; 10, 20, 110, 70
     * gives a 100 by 50 box.
     */
    public static void setPosition(RenderNode node, int leftBound, int topBound, int rightBound, int bottomBound) {
        node.setPosition(leftBound, topBound, rightBound, bottomBound);
    }

    public static void setElevation(RenderNode node, float elevation) {
        node.setElevation(elevation);
    }

    public static void setPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void setScaleX(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    /**
     * Removes any explicit pivot, so the node goes back to its default centre pivot.
     */
    public static void resetPivot(RenderNode node) {
        node.resetPivot();
    }

    public static void setTranslationX(RenderNode node, float translationX) {
        node.setTranslationX(translationX);
    }

    public static void setPivotY(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

    /**
     * Takes an ARGB color int.
     */
    public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void setRotationZ(RenderNode node, float rotationZ) {
        node.setRotationZ(rotationZ);
    }

    public static void enableOverlap(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }
}
