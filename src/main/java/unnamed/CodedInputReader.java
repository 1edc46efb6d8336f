/*
 * Abstract reader for protocol-buffer wire data, with one abstract read per field type plus tag,
 * limit and skip operations. fromBytes builds the ProtoByteReader for a byte range and bounds it
 * to that range before returning it. The static zigzag helpers map encoded unsigned values back to
 * signed ones.
 */
package unnamed;

public abstract class CodedInputReader {
    public int recursionLimit = 100;
    public WireReader wrapper;

    public CodedInputReader() {
    }

    public static CodedInputReader fromBytes(byte[] buffer, int offset, int length, boolean immutable) {
        ProtoByteReader protoByteReader = new ProtoByteReader(buffer, offset, length, immutable);
        try {
            // Reads are bounded to length bytes from the start. A failure to set that bound is
            // rethrown unchecked.
            protoByteReader.pushLimit(length);
            return protoByteReader;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public abstract void checkLastTagWas(int i);

    public abstract int getBytesUntilLimit();

    public abstract int getCurrentLimit();

    public abstract int getTotalBytesRead();

    public abstract boolean isAtEnd();

    public abstract int pushLimit(int i) throws InvalidProtocolBufferException;

    public abstract boolean readBool();

    public abstract ByteString readByteString();

    public abstract double readDouble();

    public abstract float readFloat();

    public abstract int readInt32();

    public abstract long readInt64();

    public abstract long readRawLittleEndian64();

    public abstract long readRawVarint64();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract int readTag();

    public abstract int readUInt32();

    public abstract long readUInt64();

    public abstract boolean skipField(int i) throws InvalidProtocolBufferException;

    public static int decodeZigZag32(int i) {
        // Maps 0, 1, 2, 3 to 0, -1, 1, -2; for 3, -(1) is all ones, and XOR with 1 gives -2. The
        // unsigned shift keeps the top bit from spreading, so 0xFFFFFFFF decodes to
        // Integer.MIN_VALUE.
        return (-(i & 1)) ^ (i >>> 1);
    }

    public static long decodeZigZag64(long j) {
        // Same mapping as decodeZigZag32, over 64 bits.
        return (-(j & 1)) ^ (j >>> 1);
    }

    public abstract int readSInt32();

    public abstract long readSInt64();

    public abstract int readEnum();

    public abstract int readSFixed32();

    public abstract long readSFixed64();

    public abstract void popLimit(int i);

    public abstract int readFixed32();

    public abstract long readFixed64();
}
