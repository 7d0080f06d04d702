/*
 * Contract for a prepared SQL statement: bind values by index, step through rows, read columns,
 * then reset, release or close. Bind methods take the value before the index.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
   void bindLong(long value, int index);

   void bindString(String value, int index);

   void bindNull(int index);

   void clearBindings();

   @Override
   void close();

   /** Reads column 0 as a boolean. */
   default boolean getBoolean() {
      // Any nonzero value counts as true, so -1 and 2 both give true.
      return this.getLong(0) != 0L;
   }

   int getColumnCount();

   String getColumnName(int index);

   long getLong(int index);

   String getString(int index);

   boolean isNull(int index);

   void release();

   void reset();

   boolean step();
}
