// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder: holds the wrapper of the open database.
package unnamed;

public final class RefHolder {
    public Object value;

    /** kind and flag are the merged class's selectors. */
    public RefHolder(int kind, boolean flag) {
    }
}
