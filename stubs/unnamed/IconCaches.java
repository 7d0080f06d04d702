// Stands in for material-icons' lazily built icon fields: each icon is built once by its first user.
package unnamed;

public final class IconCaches {
    public static VectorIcon person;
    public static VectorIcon edit;
    public static VectorIcon refresh;
    public static VectorIcon moreVert;
    public static VectorIcon pictureAsPdf;
    public static VectorIcon cameraAlt;

    private IconCaches() {
    }
}
