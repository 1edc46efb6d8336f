/*
 * Stores two byte arrays as Tink Bytes values and converts each back to a byte array on request; a
 * getter yields null when its field is null.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

public final class BytePair {
    public final Bytes first;
    public final Bytes second;
  
    public BytePair(byte[] firstBytes, byte[] secondBytes) {
       this.first = Bytes.copyFrom(firstBytes);
       this.second = Bytes.copyFrom(secondBytes);
    }
  
    public final byte[] getFirst() {
       return this.first == null?null:this.first.toByteArray();
    }

    public final byte[] getSecond() {
       return this.second == null?null:this.second.toByteArray();
    }
 }
