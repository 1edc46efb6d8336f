/*
 * Exposes a ByteString through ByteSequence by holding a reference to it and forwarding byteAt and
 * size.
 */
package unnamed;

public final class ByteSequenceAdapter
    implements ByteSequence
{
    public final ByteString delegate;

    public ByteSequenceAdapter(ByteString original) {
        delegate = original;
    }

    @Override
    public final byte byteAt(int index) {
        return delegate.byteAt(index);
    }

    @Override
    public final int size() {
        return delegate.size();
    }
}
