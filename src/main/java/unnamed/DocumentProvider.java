/*
 * Resolves each incoming Uri to a file through DocumentStore.fileFor, via existingFile, which
 * every read path shares. openFile hands out a read-only descriptor, and query returns one row of
 * name and size. Every write call throws UnsupportedOperationException.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the documents, read-only, to apps that were granted a content Uri of
 * DocumentStore.contentUriFor: the PDF itself, its type, and its name and size.
 */
public final class DocumentProvider extends ContentProvider {
    private DocumentStore store;

    @Override
    public boolean onCreate() {
        // The store can only be built here, once a Context exists; the other methods rely on
        // onCreate having run first, as ContentProvider guarantees.
        store = new DocumentStore(getContext());
        return true;
    }

    private File existingFile(Uri uri) throws FileNotFoundException {
        File file;
        try {
            file = store.fileFor(uri);
        } catch (IOException e) {
            // An IOException while resolving the Uri is treated the same as an unknown Uri.
            file = null;
        }
        // Directories and missing files are refused too, so callers always get an existing regular
        // file or a FileNotFoundException.
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("No document for " + uri);
        }
        return file;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored, so a write mode still opens the file read-only.
        return ParcelFileDescriptor.open(existingFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "application/pdf";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = existingFile(uri);
        } catch (FileNotFoundException e) {
            // An unknown Uri gives a null cursor instead of an exception.
            return null;
        }
        // With no projection the cursor has DISPLAY_NAME and SIZE; any other requested column is
        // present but left null.
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                // The size is the file's length in bytes at the time of the query.
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Documents are read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents are read-only");
    }
}
