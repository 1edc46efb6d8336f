package unnamed;

import java.io.IOException;

/**
 * Base class of serializable messages.
 */
public class ProtoMessage {

    /**
     * Memoizes the results of getSerializedSize().
     */
    public volatile int memoizedSize = -1;

    /**
     * Calculates the size of the message in protobuf binary format.  This
     * is a simple getter and (unlike {@link #getSerializedSize()}) does not
     * actually cache the result.
     *
     * @return The number of bytes required to serialize this message to a
     * protobuf binary.
     */
    public int computeSerializedSize() {
        // The base returns 0, which matches the no-op writeTo. A subclass that writes fields must
        // override both methods so their sizes agree.
        return 0;
    }

    /**
     * Computes the serialized size and stores it in {@link #memoizedSize}.
     */
    public final int getSerializedSize() {
        // Recomputes on every call and stores the result. memoizedSize stays -1 until the first
        // call.
        return memoizedSize = computeSerializedSize();
    }

    /**
     * Return a copy of this proto.
     */
    public ProtoMessage copy() throws CloneNotSupportedException {
        // This class does not implement Cloneable, so Object.clone throws unless a subclass does.
        // The copy is shallow.
        return (ProtoMessage) super.clone();
    }

    /**
     * Return a copy of this proto.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // An override of copy must not call clone(), or the two methods recurse without end.
        return copy();
    }

    /**
     * Returns a textual description of this message.
     */
    @Override
    public String toString() {
        return MessageNanoPrinter.print(this);
    }

    /**
     * Serializes the given message into a new byte array.
     */
    public static final byte[] toByteArray(ProtoMessage proto) {
        // The array length and the sink bounds come from one size computation, so writeTo must
        // emit exactly that many bytes. For the base class the result is an empty array.
        final byte[] result = new byte[proto.getSerializedSize()];
        final int viaCopy = result.length;
        try {
            final CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(result, 0, viaCopy);
            proto.writeTo(output);
            output.flush();
        } catch (final IOException e) {
            throw new RuntimeException(
                    "Serializing to a byte array threw an IOException "
                            + "(should never happen).", e);
        }
        return result;
    }

    /**
     * Writes this message to the given output; does nothing by default.
     */
    public void writeTo(
            final CodedOutputByteBufferNano output)
            throws OutOfSpaceException {
        // noop
    }
}
