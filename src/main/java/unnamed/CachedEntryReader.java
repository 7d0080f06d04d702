package unnamed;

public final class CachedEntryReader extends ReaderBase {
   public CacheEntry entry;

   public CachedEntryReader(ReaderContext context) {
      super(context);
   }

   @Override
   public final void read(ReaderContext context, ByteSource source) {
      // Keeps only the first decoded entry. loaded is set only after decoding succeeds.
      byte[] bytes = source.readBytes((int)this.length);
      this.entry = (CacheEntry)new EntryDecoder(0).decode(bytes, new DecodeOptions(16, this.config)).get(0);
      this.loaded = true;
   }
}
