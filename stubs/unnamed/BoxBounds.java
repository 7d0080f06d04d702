// Stands in for fontbox's BoundingBox: a font's lower-left and upper-right corners.
package unnamed;

public class BoxBounds {
    public float lowerLeftX;
    public float lowerLeftY;
    public float upperRightX;
    public float upperRightY;

    /** kind is the merged class's selector; a box has one kind. */
    public BoxBounds(int kind) {
    }
}
