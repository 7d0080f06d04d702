/*
 * Maps between document paths and content Uris for DocumentProvider and DocumentsViewModel. Both
 * directions compare canonical files with the canonical documents directory, so only files
 * directly inside that directory qualify.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.IOException;

/**
 * The app's PDF documents: files in filesDir/documents, which DocumentProvider lets another app
 * read through the content Uris that contentUriFor gives.
 */
public final class DocumentStore {
    public final Context context;
    public final File directory;

    public DocumentStore(Context context) {
        this.context = context;
        this.directory = new File(context.getFilesDir(), "documents");
    }

    public static String authority(Context context) {
        // e.g. package a.b gives the authority a.b.documents; fileFor refuses Uris with any other
        // authority.
        return context.getPackageName() + ".documents";
    }

    /** The document at a path, or by name in the documents folder; null when there is none. */
    public File findFile(String path) {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(directory, path);
        }
        return file.exists() ? file : null;
    }

    /** content://<package>.documents/<file name>, for a file directly in the documents folder only. */
    public Uri contentUriFor(String path) throws IOException {
        File file = new File(path).getCanonicalFile();
        if (!directory.getCanonicalFile().equals(file.getParentFile())) {
            throw new IllegalArgumentException("Not one of the app's documents: " + path);
        }
        return new Uri.Builder().scheme("content").authority(authority(context)).appendPath(file.getName()).build();
    }

    /** The document file that a content Uri of contentUriFor names, or null for any other Uri. */
    public File fileFor(Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        // Exactly one path segment is allowed, so a Uri naming a/b is refused before any file
        // lookup.
        if (!authority(context).equals(uri.getAuthority()) || name == null || uri.getPathSegments().size() != 1) {
            return null;
        }
        File file = new File(directory, name).getCanonicalFile();
        // Canonical resolution folds away a segment such as .., and the parent check then returns
        // null for it.
        return directory.getCanonicalFile().equals(file.getParentFile()) ? file : null;
    }
}
