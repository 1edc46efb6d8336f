// Stand-in for protobuf-lite's ByteOutput: where a ByteString writes its bytes.
package unnamed;

public interface ByteOutput {
    /**
     * Protobuf's ByteOutput also writes single bytes, lazy arrays and ByteBuffers, and its writes
     * may throw IOException.
     */
    void write(byte[] bytes, int offset, int length);
}
