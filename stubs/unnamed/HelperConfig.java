// Stands in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration: what an open helper is made from.
package unnamed;

import android.content.Context;

public final class HelperConfig {
    public final Context context;
    public final String name;
    public final HelperCallback callback;
    public boolean writeAheadLoggingEnabled;

    public HelperConfig(Context context, String name, HelperCallback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}
