// Stands in for two merged library classes: Bouncy Castle's HexEncoder table (the sixteen lower-case hex digits as bytes) and an SQLite driver that opens a database by name.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.nio.charset.StandardCharsets;

public class HexTable {
    public final Object digits = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    /** kind is the merged class's selector; the hex table is one kind. */
    public HexTable(int kind) {
    }

    /** Opens the database of that file, creating it if need be; ":memory:" names one that lives in memory only. */
    public Object openDatabase(String name) {
        return SQLiteDatabase.openOrCreateDatabase(name, null);
    }
}
