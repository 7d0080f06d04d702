package unnamed;

public final class Zip64ExtraHandler extends ExtraHandlerBase implements Function2 {
   public final Deferred zip64Flag;
   public final long extraLength;
   public final LongRef compressedSize;
   public final ZipReader reader;
   public final LongRef diskNumber;
   public final LongRef headerOffset;

   public Zip64ExtraHandler(Deferred zip64Flag, long extraLength, LongRef compressedSize, ZipReader reader, LongRef diskNumber, LongRef headerOffset) {
      super(2);
      this.zip64Flag = zip64Flag;
      this.extraLength = extraLength;
      this.compressedSize = compressedSize;
      this.reader = reader;
      this.diskNumber = diskNumber;
      this.headerOffset = headerOffset;
   }

   @Override
   public final Object invoke(Object headerIdArg, Object dataSizeArg) {
      int headerId = ((Number)headerIdArg).intValue();
      long dataSize = ((Number)dataSizeArg).longValue();
      // Only header id 1 is handled. Other extras are ignored and still return Unit.
      if (headerId == 1) {
         Deferred flag = this.zip64Flag;
         // A repeated zip64 extra in one header, or one shorter than extraLength, is rejected by
         // returning null.
         if (flag.seen) {
            ZipLog.error("bad zip: zip64 extra repeated");
            return null;
         }

         flag.seen = true;
         if (dataSize < this.extraLength) {
            ZipLog.error("bad zip: zip64 extra too short");
            return null;
         }

         // 0xFFFFFFFF marks a value stored in the zip64 extra field
         LongRef compressed = this.compressedSize;
         long compressedValue = compressed.value;
         ZipReader zipReader = this.reader;
         // Each sentinel field consumes the next long from reader in the order compressed size,
         // disk, offset, so this order must match the record layout.
         compressed.value = compressedValue == 4294967295L ? zipReader.readLong() : compressedValue;
         LongRef disk = this.diskNumber;
         long diskValue = disk.value;
         disk.value = diskValue == 4294967295L ? zipReader.readLong() : 0L;
         LongRef offset = this.headerOffset;
         offset.value = offset.value == 4294967295L ? zipReader.readLong() : 0L;
      }

      return Unit.INSTANCE;
   }
}
