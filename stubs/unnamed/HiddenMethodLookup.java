// Stands in for androidx.sqlite's framework-database lazy lookups of SQLiteDatabase's hidden thread-session methods.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class HiddenMethodLookup implements Function0<Object> {
    private final int index;

    public HiddenMethodLookup(int index) {
        this.index = index;
    }

    /** Case 9: SQLiteDatabase.getThreadSession; case 10: its session's beginTransaction. Null where hidden. */
    @Override
    public Object invoke() {
        // The library's lookups catch every Throwable and give null; this stub catches only
        // reflective and security failures, so other errors propagate.
        try {
            switch (index) {
                case 9: {
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    method.setAccessible(true);
                    return method;
                }
                case 10: {
                    Method session = (Method) DatabaseWrapper.LAZY_PRIMARY.getValue();
                    return session == null ? null : session.getReturnType().getDeclaredMethod("beginTransaction",
                            int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                }
                default:
                    throw new IllegalArgumentException("No supplier " + index);
            }
        } catch (ReflectiveOperationException | SecurityException e) {
            return null;
        }
    }
}
