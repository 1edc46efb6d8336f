// Stand-in for protobuf-lite's Utf8.UnsafeProcessor: hands the same work to the safe Utf8Codec.
package unnamed;

public final class UnsafeUtf8Processor extends Utf8Processor {
    public final Utf8Codec codec = new Utf8Codec();

    @Override
    public int validateUtf8(int state, byte[] bytes, int index, int limit) {
        return codec.validateUtf8(state, bytes, index, limit);
    }

    @Override
    public int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        return codec.encodeUtf8(in, out, offset, length);
    }
}
