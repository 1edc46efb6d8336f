/*
 * Checks byte ranges for well-formed UTF-8 and encodes character sequences into UTF-8 byte arrays,
 * working on signed Java bytes throughout. validateUtf8 walks lead bytes and their continuation
 * bytes, rejects overlong forms, surrogates and values above U+10FFFF, and passes a sequence cut
 * off at the end to Utf8.partialStateAt. encodeUtf8 copies a leading ASCII run directly, then
 * writes one to four bytes per character or surrogate pair, and throws rather than write past the
 * limit.
 */
package unnamed;

public final class SafeUtf8Processor extends Utf8Processor {

    /**
     * Returns 0 when the bytes from index up to limit are complete and well-formed, -1 at the
     * first malformed sequence, and a nonzero state for the unfinished sequence when the input
     * stops inside one.
     */
    @Override
    public final int validateUtf8(int state, byte[] bytes, int index, int limit) {
        // Skip the leading ASCII run first; bytes are signed, so ASCII is exactly the non-negative
        // values.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // Input that is entirely ASCII is complete, so state 0 is returned.
        if (index >= limit) {
            return 0;
        }

        // Each branch below checks one sequence and moves index past it, so every pass starts at a
        // lead byte.
        while (index < limit) {
            int b = bytes[index];
            if (b >= 0) {
                index++;
                continue;
            }

            // Signed compares: b < -32 means lead < 0xE0, and b < -16 means lead < 0xF0.
            if (b < -32) {
                // 2-byte sequence
                if (index + 1 >= limit) {
                    return b; // partial state: single byte remaining
                }
                // -62 is 0xC2, the smallest lead byte that does not give an overlong two-byte
                // form.
                if (b < -62) {
                    // Invalid leading byte (e.g., 0x80..0xBF or 0xC0..0xC1)
                    return -1;
                }
                byte b1 = bytes[index + 1];
                // Continuation bytes are 0x80..0xBF, which is -128..-65 as signed bytes.
                if (b1 > -65) {
                    // Second byte must be 0x80..0xBF
                    return -1;
                }
                index += 2;
            } else if (b < -16) {
                // 3-byte sequence
                if (index + 1 >= limit - 1) {
                    // Determine partial state based on bytes present
                    return Utf8.partialStateAt(bytes, index + 1, limit);
                }
                // Reaching this point means at least three bytes remain. Example: E0 A0 80 passes,
                // because after E0 the second byte 0xA0 is -96, which is not below -96.
                int leadByte = b;
                int b1 = bytes[index + 1];
                // After E0 the second byte must be at least 0xA0, which rejects overlong forms.
                // After ED it must be below 0xA0, which rejects surrogates.
                if (b1 > -65
                        || leadByte == -32 && b1 < -96
                        || leadByte == -19 && b1 >= -96) {
                    return -1;
                }
                byte b2 = bytes[index + 2];
                if (b2 > -65) {
                    return -1;
                }
                index += 3;
            } else {
                // 4-byte sequence
                if (index + 1 >= limit - 2) {
                    return Utf8.partialStateAt(bytes, index + 1, limit);
                }
                // Reaching this point means at least four bytes remain, so index + 3 is in range.
                int lead = b;
                int b1 = bytes[index + 1];
                if (b1 > -65) {
                    return -1;
                }
                // Packs the lead nibble above b1 so one shift checks the whole range. F0 with b1
                // 0x8F gives -1 and is rejected as overlong. F4 with 0x90 gives 0x40000000, so c
                // >> 30 is 1 and it is rejected as above U+10FFFF. F5 and higher also fail.
                int c = ((lead << 28) + (b1 + 112));
                if (c >> 30 != 0) {
                    return -1;
                }
                if (bytes[index + 2] > -65) {
                    return -1;
                }
                if (bytes[index + 3] > -65) {
                    return -1;
                }
                index += 4;
            }
        }

        // Reached only when the last sequence ends exactly at limit.
        return 0;
    }

    /**
     * Writes the UTF-8 form of in starting at out[outIndex]. Throws UnpairedSurrogateException for
     * a lone surrogate and ArrayIndexOutOfBoundsException when the remaining room cannot hold the
     * next character.
     */
    @Override
    public final int encodeUtf8(CharSequence in, byte[] out, int outIndex, int outLimit) {
        int len = in.length();
        // outLimit is added to outIndex, so it acts as the count of writable bytes after outIndex.
        int limit = outIndex + outLimit;
        // Counts the characters copied by the fast path. Each ASCII character takes one byte, so
        // this is also the number of bytes written.
        int resumeIndex = 0;

        // Fast path: copy ASCII characters directly
        for (; resumeIndex < len && resumeIndex + outIndex < limit; resumeIndex++) {
            char c = in.charAt(resumeIndex);
            if (c >= 0x80) {
                break;
            }
            out[outIndex + resumeIndex] = (byte) c;
        }
        // The returned value is the index just past the last byte written.
        if (resumeIndex == len) {
            return outIndex + len;
        }

        // Example: for "aé" at outIndex 0, the fast path writes 'a' and stops at é, and this loop
        // resumes at i = 1 with position 1.
        int position = outIndex + resumeIndex;
        for (int i = resumeIndex; i < len; i++) {
            char c = in.charAt(i);
            if (c < 0x80 && position < limit) {
                // 1 byte
                out[position++] = (byte) c;
            } else if (c < 0x800 && position <= limit - 2) {
                // 2 bytes
                out[position++] = (byte) ((0xF << 6) | (c >>> 6));
                // For é, U+00E9: 0x3C0 | 3 cast to a byte keeps 0xC3, and 0x80 | 0x29 gives 0xA9,
                // so the bytes are C3 A9.
                out[position++] = (byte) (0x80 | (0x3F & c));
            } else if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
                    || position > limit - 3) {
                // Surrogate, or not enough room for 3 bytes
                if (position <= limit - 4) {
                    // A high surrogate at the last index has no partner and falls through to the
                    // exception.
                    if (i + 1 != in.length()) {
                        char cc2 = in.charAt(i + 1);
                        if (Character.isSurrogatePair(c, cc2)) {
                            int codePoint = Character.toCodePoint(c, cc2);
                            // For U+1F600 the four bytes are F0 9F 98 80.
                            out[position++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                            out[position++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                            out[position++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                            out[position++] = (byte) (0x80 | (0x3F & codePoint));
                            // Skips the low surrogate, which has already been encoded.
                            i++;
                            continue;
                        }
                        // Moved forward so that the --i below reports the index of the unpaired
                        // surrogate itself.
                        i++;
                    }
                    // Malformed Unicode sequence; at the end of the input the previous index is reported
                    throw new UnpairedSurrogateException(--i, len);
                } else {
                    // Insufficient space
                    if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                        // When space runs out, a lone surrogate is reported as malformed before
                        // the bounds error is raised.
                        if (i + 1 == in.length()
                                || !Character.isSurrogatePair(c, in.charAt(i + 1))) {
                            throw new UnpairedSurrogateException(i, len);
                        }
                    }

                }
                // Reached whenever the next character does not fit in the remaining room. Examples
                // are an ASCII character with position already at limit, or a valid pair with
                // fewer than four bytes left.
                throw new ArrayIndexOutOfBoundsException(
                        new StringBuilder(37)
                                .append("Failed writing ")
                                .append(c)
                                .append(" at index ")
                                .append(position)
                                .toString());
            } else {
                // 3 bytes
                out[position++] = (byte) ((0xF << 5) | (c >>> 12));
                // For €, U+20AC, the bytes are E2 82 AC: 0x1E0 | 2 keeps 0xE2, then 0x80 | 0x02
                // and 0x80 | 0x2C.
                out[position++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                out[position++] = (byte) (0x80 | (0x3F & c));
            }
        }
        // The result is the index just past the last byte written.
        return position;
    }
}
