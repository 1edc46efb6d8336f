// Stand-in for protobuf-lite's BoundedByteString: a ByteString over a range of a shared array.
package unnamed;

public final class BoundedByteString extends LiteralByteString {
    public final int offset;
    public final int length;

    public BoundedByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public byte byteAt(int index) {
        // Throws IndexOutOfBoundsException; protobuf's own BoundedByteString throws its subclass
        // ArrayIndexOutOfBoundsException.
        checkRange(index, index + 1, length);
        return bytes[offset + index];
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[offset + index];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public int getOffset() {
        return offset;
    }
}
