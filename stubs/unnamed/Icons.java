// Stands in for material-icons' icons that the files take ready-made: each is built once under its name; its path is a plain square, since the stand-in draws no icon pixels.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class Icons {
    private static final ConcurrentHashMap<String, VectorIcon> BUILT = new ConcurrentHashMap<>();

    private Icons() {
    }

    private static VectorIcon named(String name) {
        return BUILT.computeIfAbsent(name, key -> {
            VectorBuilder builder = new VectorBuilder(key, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            VectorPathBuilder path = new VectorPathBuilder();
            path.moveTo(4.0f, 4.0f);
            path.horizontalLineToRelative(16.0f);
            path.verticalLineToRelative(16.0f);
            path.horizontalLineToRelative(-16.0f);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, new SolidFill(ColorValues.black));
            return builder.build();
        });
    }

    public static VectorIcon close() {
        return named("Close");
    }

    public static VectorIcon share() {
        return named("Share");
    }

    public static VectorIcon export() {
        return named("Export");
    }

    public static VectorIcon delete() {
        return named("Delete");
    }

    public static VectorIcon previous() {
        return named("Previous");
    }

    public static VectorIcon noCrop() {
        return named("NoCrop");
    }
}
