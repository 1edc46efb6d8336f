// Stand-in for protobuf-lite's Utf8.UnsafeProcessor: hands the same work to SafeUtf8Processor.
package unnamed;

public final class UnsafeUtf8Processor extends Utf8Processor {
    public final SafeUtf8Processor codec = new SafeUtf8Processor();

    @Override
    public int validateUtf8(int state, byte[] bytes, int index, int limit) {
        return codec.validateUtf8(state, bytes, index, limit);
    }

    @Override
    public int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        return codec.encodeUtf8(in, out, offset, length);
    }
}
