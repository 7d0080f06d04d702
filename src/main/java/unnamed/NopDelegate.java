/*
 * A DatabaseOpenDelegate that only passes the version and both hashes to the superclass. Every
 * overridden callback throws IllegalStateException, so it may only be used where none of them is
 * invoked: table creation and dropping, migration hooks, open, trigger dropping and schema
 * validation.
 */
package unnamed;

public final class NopDelegate extends DatabaseOpenDelegate {
   public NopDelegate(int version, String identityHash, String legacyHash) {
      super(version, identityHash, legacyHash);
   }

   @Override
   public final void createAllTables(DbConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void dropAllTables(DbConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onPreMigrate(DbConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onOpen(DbConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onPostMigrate(DbConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void dropFtsSyncTriggers(DbConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   /**
    * Even schema validation throws instead of returning a SchemaCheckResult, so no call gets a
    * result from this delegate.
    */
   @Override
   public final SchemaCheckResult validateSchema(DbConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }
}
