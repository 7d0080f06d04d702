// Stands in for Compose UI's Placeable: a measured child's size and the place its parent put it.
package unnamed;

public class Child {
    public final int width;
    public final int height;
    public int x;
    public int y;

    public Child(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Placeable.place(x, y) relative to the parent. */
    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
