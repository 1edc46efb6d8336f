/*
 * Boxes nextByte results for the generic next and rejects remove with
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class AbstractByteIterator implements ByteString.ByteIterator {
    @Override
    public Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
