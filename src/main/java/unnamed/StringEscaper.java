/*
 * Turns a byte string into printable ASCII text. Control characters, quotes and the backslash get
 * named C escapes, printable ASCII bytes are copied as they are, and every other byte, including
 * negative ones, becomes a three-digit octal escape.
 */
package unnamed;

/**
 * Escapes bytes into printable text using C-style escape sequences.
 */
public final class StringEscaper {

    public static String escapeBytes(ByteString input) {
        ByteSequence sequence = new ByteSequenceAdapter(input);
        // The initial capacity is the input length; escapes can make the output up to four times
        // longer, and the builder grows as needed.
        StringBuilder builder = new StringBuilder(sequence.size());
        for (int i = 0; i < sequence.size(); i++) {
            byte b = sequence.byteAt(i);
            // b is signed, so bytes 0x80 to 0xFF arrive as negative values, match no case and
            // reach the octal branch.
            switch ((int) b) {
                // Java does not recognize \a or \v, apparently.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                default:
                    // The range 0x20 to 0x7e runs from space to tilde.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        // Non-printable or negative byte: three-digit octal escape.
                        builder.append('\\');
                        // The three digits come from the byte's low 8 bits, since each shift is
                        // masked; for example, byte 0xFF (-1) gives 3, 7 and 7, written as \377,
                        // and 0x01 gives \001.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
            }
        }
        return builder.toString();
    }

}
