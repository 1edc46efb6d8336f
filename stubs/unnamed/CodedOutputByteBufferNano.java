// Stand-in for protobuf-nano's CodedOutputByteBufferNano: writes tagged fields into a fixed part of a byte array.
package unnamed;

public final class CodedOutputByteBufferNano {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public CodedOutputByteBufferNano(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static CodedOutputByteBufferNano newInstance(byte[] buffer, int offset, int length) {
        return new CodedOutputByteBufferNano(buffer, offset, length);
    }

    /** Checks that the message filled exactly the space its computed size asked for. */
    public void flush() {
        if (position != limit) {
            throw new IllegalStateException("Did not write as much data as the computed size: " + (limit - position) + " bytes left.");
        }
    }

    public void writeBytes(int fieldNumber, byte[] value) throws OutOfSpaceException {
        writeVarint(fieldNumber << 3 | 2);
        writeVarint(value.length);
        if (limit - position < value.length) {
            throw new OutOfSpaceException("Out of space: " + (limit - position) + " bytes left, " + value.length + " needed.");
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    public void writeString(int fieldNumber, String value) throws OutOfSpaceException {
        writeBytes(fieldNumber, value.getBytes(ProtoUtil.UTF_8));
    }

    public void writeVarint(long value) throws OutOfSpaceException {
        do {
            if (position == limit) {
                throw new OutOfSpaceException("Out of space while writing a varint.");
            }
            buffer[position++] = (byte) (value & 0x7F | (value >>> 7 != 0 ? 0x80 : 0));
            value >>>= 7;
        } while (value != 0);
    }

    /**
     * Takes raw bytes here, whereas protobuf-nano's computeMessageSize takes a MessageNano and
     * sizes its serialized form.
     */
    public static int computeMessageSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeLengthSize(value.length) + value.length;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeMessageSize(fieldNumber, value.getBytes(ProtoUtil.UTF_8));
    }

    public static int computeTagSize(int fieldNumber) {
        return computeVarint64Size(fieldNumber << 3);
    }

    public static int computeLengthSize(int length) {
        return computeVarint64Size(length);
    }

    /** 1 to 10 bytes, 7 bits each; a negative value takes all 10. */
    public static int computeVarint64Size(long value) {
        return (63 - Long.numberOfLeadingZeros(value | 1)) / 7 + 1;
    }
}
