/*
 * A single-method callback that receives the finished PDF as a File.
 */
package unnamed;

import java.io.File;

/** Told on the main thread that the captured pages were saved as the PDF file. */
public interface SaveCallback {
    void onSaved(File pdfFile);
}
