/*
 * Serializes a message with three optional fields, skipping any that are null: a nested message as
 * bytes at field 1, a string label at field 2 and a raw byte payload at field 3. The base class
 * then writes its own data after them. computeSerializedSize must add exactly the bytes that
 * writeTo emits, field by field.
 */
package unnamed;

public final class SerializedMessage extends ExtendableMessage<SerializedMessage> {
    public NestedMessage nested;
    public String label;
    public byte[] payload;

    public SerializedMessage() {
        nested = null;
        label = null;
        payload = null;
        unknownFields = null;
        // Sets the cached size to -1.
        memoizedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws OutOfSpaceException {
        if (nested != null) {
            output.writeBytes(1, nested.toByteArray());
        }

        if (label != null) {
            output.writeString(2, label);
        }

        if (payload != null) {
            output.writeBytes(3, payload);
        }

        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nested != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, nested.toByteArray());
        }
        if (label != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        if (payload != null) {
            // Length-delimited layout is a tag, a varint length and then the bytes; for example, a
            // 3-byte payload adds 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeTagSize(3) + CodedOutputByteBufferNano.computeLengthSize(payload.length) + payload.length;
        }
        return size;
    }
}
