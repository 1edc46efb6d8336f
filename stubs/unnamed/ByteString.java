// Stand-in for protobuf-lite's ByteString: an immutable sequence of bytes, hashed once and iterated byte by byte.
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;

public abstract class ByteString implements ByteSequence {
    public static final ByteString EMPTY = new LiteralByteString(ProtoUtil.EMPTY_BYTES);

    /** 0 until hashCode() has run. */
    public int hash;

    /** Iterates the bytes of a ByteString without boxing them. */
    public interface ByteIterator extends Iterator {
        byte nextByte();
    }

    /** Returns end - start, after checking that 0 <= start <= end <= size. */
    public static int checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("Range [" + start + ", " + end + ") is out of [0, " + size + ")");
        }
        return end - start;
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        checkRange(offset, offset + size, bytes.length);
        return new LiteralByteString(Arrays.copyOfRange(bytes, offset, offset + size));
    }

    /** Shares the array, which the caller must no longer change. */
    public static ByteString wrap(byte[] bytes) {
        return new LiteralByteString(bytes);
    }

    public static int toInt(byte b) {
        return b & 0xFF;
    }

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    public abstract int size();

    public abstract ByteString substring(int beginIndex, int endIndex);

    public abstract void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy);

    public abstract String decodeString(Charset charset);

    public abstract boolean isValidUtf8();

    public abstract int partialHash(int hash, int offset, int length);

    public abstract CodedInputReader newCodedInput();

    public abstract void writeTo(ByteOutput output);

    public final String toStringUtf8() {
        return size() == 0 ? "" : decodeString(ProtoUtil.UTF_8);
    }

    public ByteIterator iterator() {
        return new unnamed.ByteIterator(this);
    }

    public final int peekCachedHashCode() {
        return hash;
    }

    @Override
    public final int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, 0, size);
            hash = h == 0 ? 1 : h;
        }
        return hash;
    }
}
