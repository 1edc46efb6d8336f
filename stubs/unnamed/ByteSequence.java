// Stand-in for protobuf-lite's byte sequence view (what TextFormatEscaper reads and what a ByteString is).
package unnamed;

public interface ByteSequence {
    ByteSequence EMPTY = ByteString.EMPTY;

    byte byteAt(int index);

    int size();
}
