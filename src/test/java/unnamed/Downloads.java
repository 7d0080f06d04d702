/*
 * Serves MediaStore-style inserts from an in-memory list of ContentValues. insert stores a copy
 * and returns the collection URI with the row's 1-based position appended. openFile and update
 * find that row again from the URI's last segment. openFile opens the file in the public Download
 * folder named by the row's _display_name. The list is static, so every instance shares the same
 * rows.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for MediaStore's Downloads provider, which the host (Robolectric) lacks: each inserted entry is a real file
 * in the public Download folder, named by its display name. StartApp and DocumentsViewModelTest register it for
 * MediaStore's authority.
 */
public class Downloads extends ContentProvider {
  static final List<ContentValues> rows = new ArrayList<>();

  static File folder() {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
  }

  private static ContentValues row(Uri uri) {
    // Positions are 1-based, so a URI ending in 3 reads rows.get(2). A non-numeric segment throws
    // NumberFormatException, and a number past the end throws IndexOutOfBoundsException.
    return rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
  }

  @Override public boolean onCreate() { return true; }
  @Override public Uri insert(Uri uri, ContentValues values) {
    // The copy keeps later changes the caller makes to values out of the stored row.
    rows.add(new ContentValues(values));
    // Creates the folder now so that openFile can later create the named file inside it.
    folder().mkdirs();
    return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
  }
  @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    return ParcelFileDescriptor.open(new File(folder(), row(uri).getAsString("_display_name")), ParcelFileDescriptor.parseMode(mode));
  }
  @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    // putAll merges the values into the row, so an update can set or replace _display_name before
    // openFile runs.
    row(uri).putAll(values);
    return 1;
  }
  @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
  @Override public String getType(Uri uri) { return null; }
  @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }
}
