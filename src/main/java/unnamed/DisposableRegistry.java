/*
 * Holds a volatile disposed flag, a lock, and insertion-ordered keyed and unkeyed collections.
 * closeQuietly ignores null and wraps any Exception from close in a RuntimeException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class DisposableRegistry {
   public volatile boolean disposed;
   public final ObjectLock lock = new ObjectLock(19);
   public final LinkedHashMap keyedDisposables = new LinkedHashMap<>();
   public final LinkedHashSet disposables = new LinkedHashSet<>();

   public static void closeQuietly(AutoCloseable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }

   }
}
