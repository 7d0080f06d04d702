/*
 * close forwards only to source. The delegate handed to the superclass is not closed by this
 * override.
 */
package unnamed;

public final class DelegatingCloseable extends CloseableBase {
   public final CloseableSource source;

   public DelegatingCloseable(CloseableSource delegate, CloseableSource source) {
      super(delegate);
      this.source = source;
   }

   @Override
   public final void close() {
      this.source.close();
   }
}
