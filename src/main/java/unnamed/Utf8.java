/*
 * Measures, validates, encodes and decodes UTF-8. Array validation and encoding go to one
 * processor chosen once at class load. Length counting and the partial-state helpers are done here
 * with plain arithmetic. The state helpers fold a lead byte and up to two following bytes into one
 * int, and return -1 when a byte is out of range.
 */
package unnamed;

public final class Utf8 {
    public static final Utf8Processor processor;

    static {
        // The unsafe processor is only used where unsafe access is fully available and not on Android
        processor = (!UnsafeUtil.hasArrayAccess() || !UnsafeUtil.hasBufferAccess() || PlatformDetector.hasMemoryAccess()) ? new SafeUtf8Processor() : new UnsafeUtf8Processor();
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return processor.isValidUtf8(bytes, 0, bytes.length);
    }

    /**
     * Reads the lead byte just before index and the 0 to 2 bytes from index to limit, so index
     * must be at least 1; a longer tail throws AssertionError.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        byte lead = bytes[index - 1];
        int remaining = limit - index;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    throw new AssertionError();
                } else {
                    return threeByteCombine(lead, bytes[index], bytes[index + 1]);
                }
            } else {
                return twoByteCombine(lead, bytes[index]);
            }
        } else {
            return invalidLeadByte(lead);
        }
    }

    /**
     * Decodes size bytes from index, which must be well-formed UTF-8.
     */
    public static String decode(byte[] bytes, int index, int size) {
        // Validation runs first so that malformed input throws instead of being replaced while the
        // String is built.
        if (!isValidUtf8(bytes, index, index + size)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        return new String(bytes, index, size, ProtoUtil.UTF_8);
    }

    public static int partialStateAt(byte[] bytes, int index, int limit) {
        return partialState(bytes, index, limit);
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return processor.isValidUtf8(bytes, index, limit);
    }

    public static int encodedLength(CharSequence sequence) {
        int len = sequence.length();
        int extra = 0;
        int index;

        // Skip the leading ASCII characters
        for(index = 0; index < len && sequence.charAt(index) < 128; ++index) {
        }

        // Starts at one byte per char and adds the extra bytes; for example, "aé€" gives 3 + 1 + 2
        // = 6.
        int ret = len;

        while(index < len) {
            int c = sequence.charAt(index);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 for c from 128 to 2047 and 0 for ASCII, counting the
                // second byte.
                ret += 127 - c >>> 31;
                ++index;
            } else {
                // From the first char at or above 2048, this inner loop counts the rest, adding
                // two per such char.
                int innerLength = sequence.length();

                while(index < innerLength) {
                    char ch = sequence.charAt(index);
                    if (ch < 2048) {
                        extra += 127 - ch >>> 31;
                    } else {
                        extra += 2;
                        if ('\ud800' <= ch && ch <= '\udfff') {
                            // A code point below 65536 at a surrogate means it is unpaired; a
                            // valid pair skips its low half, so the pair counts 2 + 2 = 4 bytes.
                            if (Character.codePointAt(sequence, index) < 65536) {
                                throw new UnpairedSurrogateException(index, innerLength);
                            }

                            ++index;
                        }
                    }

                    ++index;
                }

                ret += extra;
                break;
            }
        }

        // A total below the char count means the int wrapped; adding 2^32 in the message shows the
        // true length.
        if (ret < len) {
            throw new IllegalArgumentException(new StringBuilder(54).append("UTF-8 length does not fit in int: ").append(ret + 4294967296L).toString());
        } else {
            return ret;
        }
    }

    public static int twoByteState(int first, int second) {
        return twoByteCombine(first, second);
    }

    public static int threeByteState(int first, int second, int third) {
        return threeByteCombine(first, second, third);
    }

    public static int oneByteState(int first) {
        return invalidLeadByte(first);
    }

    public static int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        return processor.encodeUtf8(sequence, bytes, offset, length);
    }

    public static int invalidLeadByte(int first) {
        // For example, -20 is returned as is, while 5 or -1 gives -1.
        return first > -12 ? -1 : first;
    }

    public static int twoByteCombine(int first, int second) {
        // Returns -1 if first is above -12 or second is above -65; otherwise returns first xor
        // second shifted left 8 bits.
        return first <= -12 && second <= -65 ? first ^ second << 8 : -1;
    }

    public static int threeByteCombine(int first, int second, int third) {
        // Same bounds as the two-byte form, with third also checked and xored in after a shift
        // left of 16 bits.
        return first <= -12 && second <= -65 && third <= -65 ? first ^ second << 8 ^ third << 16 : -1;
    }
}
