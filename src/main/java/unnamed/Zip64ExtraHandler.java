/*
 * Called once per extra field of a zip record, with its header id and data size. Only id 1, the
 * zip64 extended information field, is handled. It marks the field as seen and rejects a repeat or
 * a block shorter than extraLength. It then replaces each of the compressed size, disk number and
 * header offset that holds 0xFFFFFFFF with the next long from the reader. Other ids return Unit
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class Zip64ExtraHandler extends Lambda implements Function2 {
   public final Ref.BooleanRef zip64Flag;
   public final long extraLength;
   public final Ref.LongRef compressedSize;
   public final ByteReader reader;
   public final Ref.LongRef diskNumber;
   public final Ref.LongRef headerOffset;

   public Zip64ExtraHandler(Ref.BooleanRef zip64Flag, long extraLength, Ref.LongRef compressedSize, ByteReader reader, Ref.LongRef diskNumber, Ref.LongRef headerOffset) {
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
      if (headerId == 1) {
         Ref.BooleanRef flag = this.zip64Flag;
         if (flag.element) {
            ZipErrors.error("bad zip: zip64 extra repeated");
            return null;
         }

         // The flag is set before the length check, so a short block still counts as seen.
         flag.element = true;
         if (dataSize < this.extraLength) {
            ZipErrors.error("bad zip: zip64 extra too short");
            return null;
         }

         // 0xFFFFFFFF marks a value stored in the zip64 extra field
         Ref.LongRef compressed = this.compressedSize;
         long compressedValue = compressed.element;
         ByteReader zipReader = this.reader;
         // Reads happen only for values at the marker and in this fixed order, so the reader
         // advances past present values only. If only the offset is 0xFFFFFFFF, the first long
         // read goes to it.
         compressed.element = compressedValue == 0xFFFFFFFFL ? zipReader.readLong() : compressedValue;
         Ref.LongRef disk = this.diskNumber;
         long diskValue = disk.element;
         disk.element = diskValue == 0xFFFFFFFFL ? zipReader.readLong() : diskValue;
         Ref.LongRef offset = this.headerOffset;
         offset.element = offset.element == 0xFFFFFFFFL ? zipReader.readLong() : offset.element;
      }

      return Unit.INSTANCE;
   }
}
