// Stand-in for protobuf-lite's LeafByteString: a ByteString that holds its bytes itself.
package unnamed;

public abstract class LeafByteString extends ByteString {
}
