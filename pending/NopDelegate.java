package unnamed;

/**
 * Carries only the version and the two hashes for the base class. Every callback throws
 * IllegalStateException, so this may only be used where none of them is invoked.
 */
public final class NopDelegate extends BaseDelegate {
   public NopDelegate(int version, String identityHash, String legacyHash) {
      super(version, identityHash, legacyHash);
   }

   @Override
   public final void onDetach(Database connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onResume(Database connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onStart(Database connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onPause(Database connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onStop(Database connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onDestroy(Database connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final ViewResult onCreateView(Database connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }
}
