/*
 * Turns a byte string into text where quotes and backslash get a backslash, seven control bytes
 * get letter escapes, and any other byte outside 32..126 becomes a three-digit octal escape.
 */
package unnamed;

public final class CEscaper
{
  // Escapes the bytes like a C string literal, using octal escapes for non-printable bytes.
  public static String escape(ByteString input)
  {
    ByteSequence bytes = new ByteSequenceAdapter(input);
    // Each byte yields at least one char, so the byte count is the smallest possible output
    // length.
    StringBuilder builder = new StringBuilder(bytes.size());
    for (int i = 0; i < bytes.size(); i++)
    {
      byte b = bytes.byteAt(i);
      // 34, 39 and 92 are the double quote, single quote and backslash, handled before the switch.
      if (b != 34)
      {
        if (b != 39)
        {
          if (b != 92)
          {
            switch (b)
            {
            default: 
              // Bytes are signed, so 0x80 and up arrive negative and fail b < 32; byte 0xFF gives
              // \377, byte 127 gives \177, byte 0 gives \000.
              if ((b < 32) || (b > 126))
              {
                builder.append('\\');
                builder.append((char)('0' + (0x3 & b >>> 6)));
                builder.append((char)('0' + (0x7 & b >>> 3)));
                builder.append((char)('0' + (b & 0x7)));
              }
              else
              {
                builder.append((char)b);
              }
              break;
            case 7: 
              builder.append("\\a");
              break;
            case 8: 
              builder.append("\\b");
              break;
            case 9: 
              builder.append("\\t");
              break;
            case 10: 
              builder.append("\\n");
              break;
            case 11: 
              builder.append("\\v");
              break;
            case 12: 
              builder.append("\\f");
              break;
            case 13: 
              builder.append("\\r");
            }
          }
          else {
            builder.append("\\\\");
          }
        }
        else {
          builder.append("\\'");
        }
      }
      else {
        builder.append("\\\"");
      }
    }
    return builder.toString();
  }
}
