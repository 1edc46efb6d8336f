// Stand-in for protobuf-lite's Utf8.Processor: checks and encodes UTF-8.
package unnamed;

public abstract class Utf8Processor {
    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return validateUtf8(0, bytes, index, limit) == 0;
    }

    /** 0 when the bytes are complete UTF-8, -1 when malformed, else the state of an unfinished character. */
    public abstract int validateUtf8(int state, byte[] bytes, int index, int limit);

    /** Returns the index after the last byte written. */
    public abstract int encodeUtf8(CharSequence in, byte[] out, int offset, int length);
}
