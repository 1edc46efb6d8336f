/*
 * Byte string backed by a byte array, addressed through getOffset, which returns 0 here and is
 * added in by substring, decoding, UTF-8 checks, hashing, copying and writing. Substrings pass the
 * same array to a bounded view. Equality checks sizes, then cached hashes, then the bytes, and
 * lets other ByteString kinds decide for themselves.
 */
package unnamed;

import java.nio.charset.Charset;

public class LiteralByteString extends LeafByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
       // Null is rejected; the array is stored as given, so later writes by the caller show
       // through.
       if(bytes == null) {
          throw new NullPointerException();
       } else {
          this.bytes = bytes;
       }
    }

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
       int length = ByteString.checkRange(beginIndex, endIndex, this.size());
       // Zero length returns the shared EMPTY value; otherwise the view starts at offset plus
       // beginIndex in the same array.
       return length == 0?ByteString.EMPTY:new BoundedByteString(this.bytes, this.getOffset() + beginIndex, length);
    }

    @Override
    public final String decodeString(Charset charset) {
       return new String(this.bytes, this.getOffset(), this.size(), charset);
    }

    @Override
    public final boolean isValidUtf8() {
       int offset = this.getOffset();
       // The validator takes an end index, not a length, hence size plus offset.
       return Utf8.isValidUtf8(this.bytes, offset, this.size() + offset);
    }

    @Override
    public final int partialHash(int hash, int offset, int length) {
       return ProtoUtil.hashRange(hash, this.bytes, this.getOffset() + offset, length);
    }

    public final boolean equalsRange(ByteString other, int offset, int length) {
       // this string is read from its start, so offset 2 and length 3 compare other[2..4] with
       // this[0..2]; other must hold offset + length bytes.
       if(length > other.size()) {
          int size = this.size();
          StringBuilder message = new StringBuilder(40);
          message.append("Length too large: ");
          message.append(length);
          message.append(size);
          throw new IllegalArgumentException(message.toString());
       } else if(offset + length > other.size()) {
          int otherSize = other.size();
          StringBuilder message = new StringBuilder(59);
          message.append("Ran off end of other: ");
          message.append(offset);
          message.append(", ");
          message.append(length);
          message.append(", ");
          message.append(otherSize);
          throw new IllegalArgumentException(message.toString());
       } else if(other instanceof LiteralByteString) {
          LiteralByteString literal = (LiteralByteString)other;
          byte[] thisBytes = this.bytes;
          byte[] otherBytes = literal.bytes;
          int limit = this.getOffset() + length;
          int thisIndex = this.getOffset();
          int otherIndex = literal.getOffset() + offset;
          // Two literals are compared by walking both arrays; the first differing byte returns
          // false.
          while(thisIndex < limit) {
             if(thisBytes[thisIndex] != otherBytes[otherIndex]) {
                return false;
             }
             thisIndex++;
             otherIndex++;
          }

          return true;
       } else {
          // Other kinds are compared through substrings of both sides.
          return other.substring(offset, offset + length).equals(this.substring(0, length));
       }
    }

    @Override
    public final CodedInputReader newCodedInput() {
       return CodedInputReader.fromBytes(this.bytes, this.getOffset(), this.size(), true);
    }

    @Override
    public byte byteAt(int index) {
       return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
       return this.bytes[index];
    }

    @Override
    public int size() {
       return this.bytes.length;
    }

    @Override
    public void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
       System.arraycopy(this.bytes, this.getOffset() + sourceOffset, target, targetOffset, numberToCopy);
    }

    @Override
    public final void writeTo(ByteOutput output) {
       output.write(this.bytes, this.getOffset(), this.size());
    }

    public int getOffset() {
       return 0;
    }

    @Override
    public final boolean equals(Object other) {
       boolean equal = true;
       boolean result;
       if(other == this) {
          result = equal;
       } else {
          if(other instanceof ByteString) {
             ByteString otherString = (ByteString)other;
             if(this.size() != otherString.size()) {
                return false;
             }

             // Sizes already match, so two empty strings are equal without reading arrays.
             if(this.size() == 0) {
                return true;
             }

             if(otherString instanceof LiteralByteString) {
                LiteralByteString literal = (LiteralByteString)otherString;
                int thisHash = this.peekCachedHashCode();
                int otherHash = literal.peekCachedHashCode();
                // Differing nonzero cached hashes prove inequality cheaply; a zero on either side
                // falls through to the byte comparison.
                if(thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                   equal = false;
                } else {
                   equal = this.equalsRange(literal, 0, this.size());
                }

                return equal;
             } else {
                // Other ByteString kinds are asked to compare against this one.
                return otherString.equals(this);
             }
          }

          result = false;
       }

       return result;
    }
 }
