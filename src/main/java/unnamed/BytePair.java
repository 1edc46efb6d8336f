package unnamed;

public final class BytePair {
    public final ByteArrayHolder first;
    public final ByteArrayHolder second;
  
    public BytePair(byte[] firstBytes, byte[] secondBytes) {
       this.first = ByteArrayHolder.of(firstBytes);
       this.second = ByteArrayHolder.of(secondBytes);
    }
  
    public final byte[] getFirst() {
       // Null when the first holder is null; otherwise the holder's contents as an array.
       return this.first == null?null:this.first.toByteArray();
    }

    public final byte[] getSecond() {
       return this.second == null?null:this.second.toByteArray();
    }
 }
