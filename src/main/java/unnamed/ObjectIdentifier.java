/*
 * Holds a dotted arc string such as 1.300 together with its content bytes, in which each arc is a
 * run of 7-bit groups and a set high bit means more groups follow. The byte constructor decodes
 * the bytes into the string and keeps the given array, and getEncoding rebuilds the bytes from the
 * string only when the field is null. Equality and hashing use only the string.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

public final class ObjectIdentifier extends Asn1Object {
   public final String identifier;
   /**
    * Public and mutable; the constructor stores the caller's array itself, so later changes to
    * that array show up in getEncoding.
    */
   public byte[] encoding;

   // Scans backwards from the end, rejecting empty arcs and arcs with a leading zero.
   public static boolean isValidOid(String oid, int start) {
      int end = oid.length();
      int digits = 0;

      while (true) {
         int pos = end - 1;
         if (pos < start) {
            break;
         }

         char c = oid.charAt(pos);
         if (c == '.') {
            // end is the index just after this dot, so charAt(end) is the arc's first digit.
            // Example: 1.02 scans 2 and 0, then reaches the dot with two digits and a leading 0,
            // and is rejected; 1.0 passes.
            if (digits == 0 || digits > 1 && oid.charAt(end) == '0') {
               return false;
            }

            digits = 0;
         } else {
            if ('0' > c || c > '9') {
               return false;
            }

            ++digits;
         }

         end = pos;
      }

      // Applies the same check to the first arc; an empty range leaves digits at 0 and fails.
      return digits != 0 && (digits <= 1 || oid.charAt(end) != '0');
   }

   /**
    * Writes value as big-endian 7-bit groups with the flag set on all groups but the last.
    * Example: 300 gives 0x2C from its low bits, then 2 with the flag, 0x82, so 0x82 0x2C is
    * written.
    */
   public static void writeBase128(ByteArrayOutputStream out, long value) {
      byte[] bytes = new byte[9];
      int pos = 8;
      bytes[8] = (byte) ((int) value & 0x7f);

      while (value >= 128L) {
         value >>= 7;
         --pos;
         bytes[pos] = (byte) ((int) value | 0x80);
      }

      out.write(bytes, pos, 9 - pos);
   }

   public static void writeBase128Big(ByteArrayOutputStream out, BigInteger value) {
      // The group count is the bit length divided by 7, rounded up; zero has no bits, so a single
      // 0 byte is written for it.
      int length = (value.bitLength() + 6) / 7;
      if (length == 0) {
         out.write(0);
         return;
      }

      byte[] bytes = new byte[length];
      int last = length - 1;

      for (int pos = last; pos >= 0; pos--) {
         bytes[pos] = (byte) (value.intValue() | 0x80);
         value = value.shiftRight(7);
      }

      // The last group ends the arc, so its flag is cleared.
      bytes[last] &= 0x7f;
      out.write(bytes, 0, length);
   }

   public ObjectIdentifier(byte[] bytes) {
      StringBuffer buffer = new StringBuffer();
      boolean first = true;
      BigInteger bigValue = null;
      long value = 0L;

      for (int index = 0; index != bytes.length; index++) {
         byte b = bytes[index];
         // Switches to BigInteger once another 7-bit shift could overflow a long.
         if (value <= 72057594037927808L) {
            long next = value + (b & 0x7f);
            if ((b & 0x80) != 0) {
               value = next << 7;
               continue;
            }

            // A byte without the flag closes the arc. Example: 0x01 0x82 0x2C gives 1, then 2<<7 =
            // 256 plus 44, so the identifier is 1.300.
            if (first) {
               first = false;
            } else {
               buffer.append('.');
            }

            buffer.append(next);
         } else {
            if (bigValue == null) {
               bigValue = BigInteger.valueOf(value);
            }

            // After the shift the low 7 bits are zero, so or works the same as adding the group.
            BigInteger next = bigValue.or(BigInteger.valueOf(b & 0x7f));
            if ((b & 0x80) != 0) {
               bigValue = next.shiftLeft(7);
               continue;
            }

            if (first) {
               first = false;
            } else {
               buffer.append('.');
            }

            buffer.append(next);
            bigValue = null;
         }

         value = 0L;
      }

      // A final byte with its flag set leaves that partial arc out of the identifier.
      this.identifier = buffer.toString();
      this.encoding = bytes;
   }

   public final synchronized byte[] getEncoding() {
      if (this.encoding == null) {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         String oid = this.identifier;
         int pos = 0;

         while (pos != -1) {
            String arc;
            if (pos == -1) {
               arc = null;
            } else {
               int dot = oid.indexOf('.', pos);
               if (dot == -1) {
                  arc = oid.substring(pos);
                  pos = -1;
               } else {
                  arc = oid.substring(pos, dot);
                  pos = dot + 1;
               }
            }

            // Arcs of up to 18 digits are below 10^18 and fit a long; longer arcs go through
            // BigInteger.
            if (arc.length() <= 18) {
               writeBase128(out, Long.parseLong(arc));
            } else {
               writeBase128Big(out, new BigInteger(arc));
            }
         }

         this.encoding = out.toByteArray();
      }

      return this.encoding;
   }

   @Override
   public final int hashCode() {
      return this.identifier.hashCode();
   }

   @Override
   public final boolean equalsValue(Asn1Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ObjectIdentifier)) {
         return false;
      } else {
         ObjectIdentifier that = (ObjectIdentifier) other;
         return this.identifier.equals(that.identifier);
      }
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public final int encodedLength(boolean withTag) {
      return Asn1OutputStream.computeSizeWithFlag(this.getEncoding().length, withTag);
   }

   @Override
   public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
      out.writeEncoded(13, withTag, this.getEncoding());
   }

   @Override
   public final String toString() {
      return this.identifier;
   }
}
