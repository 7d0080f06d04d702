/*
 * Carries a load request together with the cacheable and allowNetwork flags, all in final fields
 * set at construction.
 */
package unnamed;

public final class LoadOptions {
   public final LoadRequest request;
   public final boolean cacheable;
   public final boolean allowNetwork;

   public LoadOptions(LoadRequest request, boolean cacheable, boolean allowNetwork) {
      this.request = request;
      this.cacheable = cacheable;
      this.allowNetwork = allowNetwork;
   }
}
