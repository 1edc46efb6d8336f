/*
 * Static helpers for message code: null checks that throw NullPointerException, UTF-8 validation
 * and decoding, hash functions for byte arrays, longs and booleans, and merging two messages
 * through a builder.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ProtoUtil {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static final byte[] EMPTY_BYTES = new byte[0];

  static {
    Charset.forName("ISO-8859-1");
    ByteBuffer.wrap(EMPTY_BYTES);
    CodedInputReader.fromBytes(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
  }
  
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static boolean isUtf8(byte[] byteString) {
    return Utf8.isValidUtf8(byteString);
  }
  
  /**
   * Decodes the bytes as a UTF-8 string.
   */
  public static String toStringUtf8(byte[] bytes) {
    return new String(bytes, UTF_8);
  }
  
  public static <T> T checkNotNullWithMessage(T value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }
  
  public static boolean isInitialized(MessageView message) {
    return false;
  }
  /**
   * Hashes the whole array; never returns 0.
   */
  public static int hashBytes(byte[] input) {
    int length = input.length;
    // The array length seeds the hash: an empty array hashes to 0 and is returned as 1, while {1}
    // gives 1 * 31 + 1 = 32.
    int h = hashRange(length, input, 0, length);
    // 0 is mapped to 1, so the result is never 0.
    return h == 0 ? 1 : h;
  }
  public static int hashRange(int h, byte[] bytes, int offset, int length) {
    for (int i = offset; i < offset + length; i++) {
      // Bytes are signed, so values above 127 add a negative number; int overflow wraps silently.
      h = h * 31 + bytes[i];
    }
    return h;
  }
  public static int hashLong(long n) {
    // Folds the high 32 bits into the low 32, the same formula as Long.hashCode.
    return (int) (n ^ (n >>> 32));
  }
  public static int hashBoolean(boolean b) {
    // Same constants as Boolean.hashCode.
    return b ? 1231 : 1237;
  }
  
  /**
   * Merges the second message into a builder of the first and returns the result.
   */
  public static Object mergeFrom(Object message, Object other) {
    // Both arguments must be MessageView instances, or the casts throw ClassCastException.
    MessageLiteBuilder builder = ((MessageView) message).toBuilder();
    builder.mergeFrom((MessageView) other);
    return builder.build();
  }
}
