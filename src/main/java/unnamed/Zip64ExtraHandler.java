package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Zip64ExtraHandler extends Lambda implements Function2 {
   public final FlagHolder zip64Flag;
   public final long extraLength;
   public final LongHolder compressedSize;
   public final ByteReader reader;
   public final LongHolder diskNumber;
   public final LongHolder headerOffset;

   public Zip64ExtraHandler(FlagHolder zip64Flag, long extraLength, LongHolder compressedSize, ByteReader reader, LongHolder diskNumber, LongHolder headerOffset) {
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
         FlagHolder flag = this.zip64Flag;
         // A repeated zip64 extra in one header, or one shorter than extraLength, is rejected by
         // returning null.
         if (flag.value) {
            ZipLog.error("bad zip: zip64 extra repeated");
            return null;
         }

         flag.value = true;
         if (dataSize < this.extraLength) {
            ZipLog.error("bad zip: zip64 extra too short");
            return null;
         }

         // 0xFFFFFFFF marks a value stored in the zip64 extra field
         LongHolder compressed = this.compressedSize;
         long compressedValue = compressed.value;
         ByteReader zipReader = this.reader;
         // Each sentinel field consumes the next long from reader in the order compressed size,
         // disk, offset, so this order must match the record layout.
         compressed.value = compressedValue == 0xFFFFFFFFL ? zipReader.readLong() : compressedValue;
         LongHolder disk = this.diskNumber;
         long diskValue = disk.value;
         disk.value = diskValue == 0xFFFFFFFFL ? zipReader.readLong() : diskValue;
         LongHolder offset = this.headerOffset;
         offset.value = offset.value == 0xFFFFFFFFL ? zipReader.readLong() : offset.value;
      }

      return Unit.INSTANCE;
   }
}
