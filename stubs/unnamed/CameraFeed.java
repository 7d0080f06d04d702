// Stand-in for the camera device the host lacks: frames and captured pictures are read from the image files named by the system property "camera.image" (paths joined by the path separator) or by setImageFiles.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class CameraFeed {
    public static final String PROPERTY = "camera.image";
    private static List<File> imageFiles;
    private static int next;

    private CameraFeed() {
    }

    /** Names the pictures the camera sees, in order; null goes back to the system property. */
    public static synchronized void setImageFiles(List<File> files) {
        imageFiles = files;
        next = 0;
    }

    public static synchronized List<File> imageFiles() {
        if (imageFiles != null) {
            return imageFiles;
        }
        List<File> files = new ArrayList<>();
        String paths = System.getProperty(PROPERTY, "");
        for (String path : paths.split(File.pathSeparator)) {
            if (!path.isEmpty()) {
                files.add(new File(path));
            }
        }
        return files;
    }

    /** The next picture as a frame (the pictures repeat in turn), or null when none is named or it cannot be read. */
    public static CameraFrame nextFrame() {
        File file = nextFile();
        if (file == null) {
            return null;
        }
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        return bitmap == null ? null : new CameraFrame(bitmap);
    }

    /** Hands every named picture once to the analyzer as a frame. */
    public static void analyzeAll(FrameAnalyzer analyzer) {
        for (int i = imageFiles().size(); i > 0; i--) {
            CameraFrame frame = nextFrame();
            if (frame != null) {
                analyzer.analyze(frame);
            }
        }
    }

    /** Takes a picture: the next named picture's bytes are written to output. */
    public static Uri takePicture(File output) throws IOException {
        File file = nextFile();
        if (file == null) {
            throw new IOException("No camera picture is named by " + PROPERTY);
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(output)) {
            in.transferTo(out);
        }
        return Uri.fromFile(output);
    }

    private static synchronized File nextFile() {
        List<File> files = imageFiles();
        if (files.isEmpty()) {
            return null;
        }
        File file = files.get(next % files.size());
        next = (next + 1) % files.size();
        return file;
    }
}
