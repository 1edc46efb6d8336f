/*
 * Decodes protocol buffer wire-format values from a slice of a byte array, moving bufferPos
 * forward as each value is consumed. The typed readers all rest on three kinds of primitive:
 * varint decoding with an unrolled fast path and a byte-by-byte fallback, fixed-width
 * little-endian reads, and length-prefixed slices checked against bufferEnd. pushLimit and
 * popLimit bound nested messages: they move currentLimit and, through
 * recomputeBufferSizeAfterLimit, temporarily pull bufferEnd back, so every bounds check stops at
 * the limit. readTag records lastTag, which skipField and checkLastTagWas use to match group end
 * tags.
 */
package unnamed;

import java.util.Arrays;

/**
 * A {@link CodedInputReader} that reads directly from a byte array.
 */
public final class ProtoByteReader extends CodedInputReader {
    /**
     * The buffer that is filled with bytes.
     */
    public final byte[] buffer;

    /**
     * The position within buffer that can be read from.
     */
    public int bufferPos;

    /**
     * The position within buffer that represents end of valid buffer data.
     */
    public int bufferEnd;

    /**
     * The position within buffer where reading started.
     */
    public int bufferStart;

    /**
     * See {@link #pushLimit(int)}
     */
    public int currentLimit = Integer.MAX_VALUE;

    /**
     * See {@link #recomputeBufferSizeAfterLimit()}
     */
    public int bufferSizeAfterLimit;
    /**
     * The tag last returned by readTag, or 0 once input runs out; checkLastTagWas compares against
     * it when a group closes.
     */
    public int lastTag;

    /**
     * Positions are absolute indices into buffer: reading starts at off and stops at off + len,
     * and getTotalBytesRead counts from off.
     */
    public ProtoByteReader(final byte[] buffer, final int off, final int len,
                              final boolean immutable /* ignored */) {
        super();
        this.buffer = buffer;
        bufferPos = off;
        bufferStart = bufferPos;
        bufferEnd = off + len;
    }

    /**
     * Returns the number of bytes read since construction.
     */
    @Override
    public final int getTotalBytesRead() {
        return bufferPos - bufferStart;
    }

    @Override
    public final double readDouble() throws InvalidProtocolBufferException {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public final float readFloat() throws InvalidProtocolBufferException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    /**
     * Unsigned and signed 64-bit values share one decoding; only the caller's interpretation of
     * the bits differs.
     */
    @Override
    public final long readUInt64() throws InvalidProtocolBufferException {
        return readRawVarint64();
    }

    @Override
    public final long readInt64() throws InvalidProtocolBufferException {
        return readRawVarint64();
    }

    @Override
    public final int readInt32() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    @Override
    public final long readFixed64() throws InvalidProtocolBufferException {
        return readRawLittleEndian64();
    }

    @Override
    public final int readFixed32() throws InvalidProtocolBufferException {
        return readRawLittleEndian32();
    }

    @Override
    public final boolean readBool() throws InvalidProtocolBufferException {
        // Any non-zero varint reads as true, and decoding to 64 bits consumes a multi-byte
        // encoding in full.
        return readRawVarint64() != 0;
    }

    @Override
    public final String readString() throws InvalidProtocolBufferException {
        // Size 0 returns the empty string without touching the buffer. A negative size throws
        // negativeSize, and a size past bufferEnd, which a limit may have pulled in, throws
        // truncatedMessage.
        final int size = readRawVarint32();
        if (size > 0 && size <= bufferEnd - bufferPos) {
            final String result = new String(buffer, bufferPos, size, ProtoUtil.UTF_8);
            bufferPos += size;
            return result;
        }
        if (size == 0) {
            return "";
        }
        if (size < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }

    @Override
    public final String readStringRequireUtf8() throws InvalidProtocolBufferException {
        final int size = readRawVarint32();
        if (size > 0 && size <= bufferEnd - bufferPos) {
            final String result = Utf8.decode(buffer, bufferPos, size);
            bufferPos += size;
            return result;
        }
        if (size == 0) {
            return "";
        }
        if (size <= 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }

    @Override
    public final ByteString readByteString() throws InvalidProtocolBufferException {
        final int size = readRawVarint32();
        if (size > 0 && size <= bufferEnd - bufferPos) {
            // Fast path:  We already have the bytes in a contiguous buffer, so
            //   just copy directly from it.
            final ByteString result = ByteString.copyFrom(buffer, bufferPos, size);
            bufferPos += size;
            return result;
        }

        if (size == 0) {
            return ByteString.EMPTY;
        }

        final byte[] bytes;
        if (size > 0 && size <= bufferEnd - bufferPos) {
            final int start = bufferPos;
            bufferPos = size + start;
            bytes = Arrays.copyOfRange(buffer, start, bufferPos);
            return ByteString.wrap(bytes);
        }
        // A positive size beyond the remaining bytes means truncation; a negative size throws
        // negativeSize.
        if (size > 0) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        if (size != 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        bytes = ProtoUtil.EMPTY_BYTES;
        return ByteString.wrap(bytes);
    }

    @Override
    public final int readUInt32() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    @Override
    public final int readEnum() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    @Override
    public final int readSFixed32() throws InvalidProtocolBufferException {
        return readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() throws InvalidProtocolBufferException {
        return readRawLittleEndian64();
    }

    @Override
    public final int readSInt32() throws InvalidProtocolBufferException {
        // ZigZag decoding as in the protocol buffer format maps the unsigned encoding back to
        // signed: 0 to 0, 1 to -1, 2 to 1, 3 to -2.
        return decodeZigZag32(readRawVarint32());
    }

    @Override
    public final long readSInt64() throws InvalidProtocolBufferException {
        return decodeZigZag64(readRawVarint64());
    }

    /**
     * Reads a raw varint of up to 64 bits. Decodes it straight from the buffer
     * when at least ten bytes are left, otherwise falls back to the slow path.
     */
    public final long readRawVarint64() throws InvalidProtocolBufferException {
        int tempPos = bufferPos;
        // When no input remains, control goes to the slow path, where readRawByte throws
        // truncatedMessage.
        if (bufferEnd != tempPos) {
            final byte[] buffer = this.buffer;

            long x;
            int y;
            // A non-negative first byte has no continuation bit and is the whole value, so 0x05
            // returns 5.
            if ((y = buffer[tempPos++]) >= 0) {
                bufferPos = tempPos;
                return y;
            } else if (bufferEnd - tempPos >= 9) {
                // Each sign-extended byte is XORed in at its shift. The expected sign alternates
                // per step, because a continuing byte flips the high bits left by the one before.
                // The constant then removes the continuation and sign-extension bits. Example:
                // bytes 0xAC 0x02 give 0xFFFFFFAC ^ 0x100 = 0xFFFFFEAC, which is negative, so
                // decoding stops; XOR with ~0 << 7 leaves 0x12C = 300.
                if ((y ^= (long) buffer[tempPos++] << 7) < 0) {
                    x = y ^ (~0 << 7);
                } else if ((y ^= (long) buffer[tempPos++] << 14) >= 0) {
                    x = y ^ ((~0 << 7) ^ (~0 << 14));
                } else if ((y ^= (long) buffer[tempPos++] << 21) < 0) {
                    x = y ^ ((~0 << 7) ^ (~0 << 14) ^ (~0 << 21));
                } else if ((x = y ^ ((long) buffer[tempPos++] << 28)) >= 0L) {
                    x ^= ((~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28));
                } else if ((x ^= (long) buffer[tempPos++] << 35) < 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28)
                            ^ (~0L << 35);
                } else if ((x ^= (long) buffer[tempPos++] << 42) >= 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28)
                            ^ (~0L << 35) ^ (~0L << 42);
                } else if ((x ^= (long) buffer[tempPos++] << 49) < 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28)
                            ^ (~0L << 35) ^ (~0L << 42) ^ (~0L << 49);
                } else {
                    // x becomes negative exactly when the ninth byte has its continuation bit. The
                    // tenth byte is then consumed, and if it also continues, the encoding is
                    // longer than ten bytes.
                    x ^= (long) buffer[tempPos++] << 56;
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28)
                            ^ (~0L << 35) ^ (~0L << 42) ^ (~0L << 49) ^ (~0L << 56);
                    if (x < 0L) {
                        if (buffer[tempPos++] < 0L) {
                            return readRawVarint64SlowPath();  // Will throw malformedVarint()
                        }
                    }
                }
                // The position is committed only after a complete decode, so every fallback
                // rereads from the original position.
                bufferPos = tempPos;
                return x;
            }
        }
        return readRawVarint64SlowPath();
    }

    /**
     * Reads a raw varint byte by byte.
     */
    public final long readRawVarint64SlowPath() throws InvalidProtocolBufferException {
        // Each byte adds its low seven bits at shifts of 0, 7, and so on up to 63, for example
        // 0xAC 0x02 gives 0x2C | 2 << 7 = 300. If ten bytes still carry the continuation bit,
        // malformedVarint is thrown; running out of bytes first throws truncatedMessage from
        // readRawByte.
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            final byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw InvalidProtocolBufferException.malformedVarint();
    }

    /**
     * Uses the same unrolled scheme as readRawVarint64 but into an int. After the fifth byte, up
     * to five more continuing bytes are consumed and dropped, so a ten-byte sign-extended negative
     * value is read in full.
     */
    public final int readRawVarint32() throws InvalidProtocolBufferException {
        // See implementation notes for readRawVarint64
        fastpath:
        {
            int tempPos = bufferPos;

            if (bufferEnd != tempPos) {
                final byte[] buffer = this.buffer;

                int x, y;
                if ((x = buffer[tempPos++]) >= 0) {
                    bufferPos = tempPos;
                    return x;
                } else if (bufferEnd - tempPos >= 9) {
                    if ((x ^= (y = buffer[tempPos++]) << 7) < 0) {
                        x ^= (~0 << 7);
                    } else if ((x ^= (y = buffer[tempPos++]) << 14) >= 0) {
                        x ^= ((~0 << 7) ^ (~0 << 14));
                    } else if ((x ^= (y = buffer[tempPos++]) << 21) < 0) {
                        x ^= ((~0 << 7) ^ (~0 << 14) ^ (~0 << 21));
                    } else {
                        x ^= (y = buffer[tempPos++]) << 28;
                        x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21) ^ (~0 << 28);
                        if (y < 0
                                && buffer[tempPos++] < 0
                                && buffer[tempPos++] < 0
                                && buffer[tempPos++] < 0
                                && buffer[tempPos++] < 0
                                && buffer[tempPos++] < 0) {
                            break fastpath;  // Will throw malformedVarint()
                        }
                    }
                    bufferPos = tempPos;
                    return x;
                }
            }
        }
        // The slow path result is cut down to its low 32 bits.
        return (int) readRawVarint64SlowPath();
    }

    /**
     * Needs eight bytes before bufferEnd. Each byte is masked to 0..255 before shifting, so sign
     * extension cannot set higher bits, and the lowest address is least significant: 01 followed
     * by seven 00 bytes gives 1.
     */
    public final long readRawLittleEndian64() throws InvalidProtocolBufferException {
        final int tempPos = bufferPos;
        if (bufferEnd - tempPos < 8) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        final byte[] buffer = this.buffer;
        bufferPos = tempPos + 8;

        return (((long) buffer[tempPos] & 0xffL))
                | (((long) buffer[tempPos + 1] & 0xffL) << 8)
                | (((long) buffer[tempPos + 2] & 0xffL) << 16)
                | (((long) buffer[tempPos + 3] & 0xffL) << 24)
                | (((long) buffer[tempPos + 4] & 0xffL) << 32)
                | (((long) buffer[tempPos + 5] & 0xffL) << 40)
                | (((long) buffer[tempPos + 6] & 0xffL) << 48)
                | (((long) buffer[tempPos + 7] & 0xffL) << 56);
    }

    /**
     * Same as readRawLittleEndian64 with four bytes, so 01 00 00 00 gives 1 and FF FF FF FF gives
     * -1.
     */
    public final int readRawLittleEndian32() throws InvalidProtocolBufferException {
        final int tempPos = bufferPos;
        if (bufferEnd - tempPos < 4) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        final byte[] buffer = this.buffer;
        bufferPos = tempPos + 4;
        return ((buffer[tempPos] & 0xff))
                | ((buffer[tempPos + 1] & 0xff) << 8)
                | ((buffer[tempPos + 2] & 0xff) << 16)
                | ((buffer[tempPos + 3] & 0xff) << 24);
    }

    @Override
    public final void checkLastTagWas(final int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw InvalidProtocolBufferException.invalidEndTag();
        }
    }

    @Override
    public final boolean isAtEnd() {
        return bufferPos == bufferEnd;
    }

    @Override
    public final int readTag() throws InvalidProtocolBufferException {
        // The end of input, or of the current limit since bufferEnd is pulled back to it, reads as
        // tag 0; skipField's group loop stops on that value.
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // A tag with field number zero is invalid
        if (lastTag >>> 3 == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        return lastTag;
    }

    @Override
    public final int pushLimit(final int byteLimit) throws InvalidProtocolBufferException {
        // byteLimit counts from the current position and is turned into an absolute count from
        // bufferStart. It may not reach past the enclosing limit: with 10 bytes read, a byteLimit
        // of 5 gives a limit of 15. The returned old limit has to go back to popLimit once the
        // nested data is read.
        if (byteLimit < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        final int currentAbsoluteLimit = getTotalBytesRead() + byteLimit;
        // A negative sum means the addition overflowed int.
        if (currentAbsoluteLimit < 0 || currentAbsoluteLimit > currentLimit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        final int oldLimit = currentLimit;
        currentLimit = currentAbsoluteLimit;
        recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    @Override
    public final int getBytesUntilLimit() {
        // -1 means no limit is set.
        return currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - getTotalBytesRead();
    }

    @Override
    public final int getCurrentLimit() {
        return currentLimit;
    }

    @Override
    public final void popLimit(final int oldLimit) {
        currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    /**
     * First undoes any earlier pull-back of bufferEnd, then hides whatever data lies past
     * currentLimit. With bufferStart 0, bufferEnd 100 and a limit of 40, 60 bytes are hidden and
     * bufferEnd becomes 40; popping back to Integer.MAX_VALUE restores 100.
     */
    public final void recomputeBufferSizeAfterLimit() {
        bufferEnd += bufferSizeAfterLimit;
        final int bufferEnds = bufferEnd - bufferStart;
        if (bufferEnds > currentLimit) {
            // Limit is in the buffer.
            bufferSizeAfterLimit = bufferEnds - currentLimit;
            bufferEnd -= bufferSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
    }

    public final byte readRawByte() throws InvalidProtocolBufferException {
        // bufferEnd may already be pulled back to a limit, so reading at the limit also throws
        // truncatedMessage.
        if (bufferPos == bufferEnd) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return buffer[bufferPos++];
    }

    @Override
    public final boolean skipField(final int tag) throws InvalidProtocolBufferException {
        // The low three bits of a tag hold the wire type
        switch (tag & 7) {
            case 0:
                // Varint: skip up to ten bytes until one without the continuation bit
                if (bufferEnd - bufferPos >= 10) {
                    for (int i = 0; i < 10; i++) {
                        if (buffer[bufferPos++] >= 0) {
                            return true;
                        }
                    }
                    throw InvalidProtocolBufferException.malformedVarint();
                }
                for (int i = 0; i < 10; i++) {
                    if (readRawByte() >= 0) {
                        return true;
                    }
                }
                throw InvalidProtocolBufferException.malformedVarint();
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                // The varint length comes first, then that many bytes; a negative or oversized
                // length throws from skipRawBytes.
                skipRawBytes(readRawVarint32());
                return true;
            case 3: {
                // Start group: skip fields up to the matching end group tag
                int groupTag;
                do {
                    groupTag = readTag();
                } while (groupTag != 0 && skipField(groupTag));
                // The end tag must have the same field number with wire type 4: start tag 11
                // (field 1, type 3) needs end tag 12. A group cut off by the end of input leaves
                // lastTag at 0 and fails here.
                checkLastTagWas(tag >>> 3 << 3 | 4);
                return true;
            }
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw InvalidProtocolBufferException.invalidWireType();
        }
    }

    /**
     * Only moves bufferPos and copies nothing; a size equal to the remaining count lands exactly
     * on bufferEnd.
     */
    public final void skipRawBytes(final int size) throws InvalidProtocolBufferException {
        if (size < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        if (size <= (bufferEnd - bufferPos)) {
            // We have all the bytes we need already.
            bufferPos += size;
            return;
        }

        throw InvalidProtocolBufferException.truncatedMessage();

    }
}
