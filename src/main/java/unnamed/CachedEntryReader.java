/*
 * Reads this table's bytes from the stream, decodes them with CffDecoder, stores the first decoded
 * result as entry and marks the table loaded.
 */
package unnamed;

public final class CachedEntryReader extends FontTable {
   public DecodedFont entry;

   public CachedEntryReader(FontFile context) {
      super(context);
   }

   @Override
   public final void read(FontFile context, FontDataStream source) {
      byte[] bytes = source.readBytes((int)this.length);
      this.entry = (DecodedFont)new CffDecoder(0).decode(bytes, new CffByteSource(16, this.font)).get(0);
      this.loaded = true;
   }
}
