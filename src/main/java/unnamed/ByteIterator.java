package unnamed;

import java.util.NoSuchElementException;

/**
 * A byte iterator over a byte sequence.
 */
public final class ByteIterator extends AbstractByteIterator {
    public int position = 0;
    /**
     * This value is read once from bytes.size() at construction. hasNext and nextByte compare against
     * this stored value, not a fresh call.
     */
    public final int size;

    /**
     * The bytes being iterated.
     */
    public final ByteString bytes;
    public ByteIterator(final ByteString bytes) {
        this.bytes = bytes;
        this.size = bytes.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        final int currentPos = this.position;
        // With size 0, the first call throws. With size 3, positions 0, 1 and 2 are returned, then
        // the next call throws.
        if (currentPos >= this.size) {
            throw new NoSuchElementException();
        }

        this.position = currentPos + 1;
        return this.bytes.byteAt(currentPos);
    }
}
