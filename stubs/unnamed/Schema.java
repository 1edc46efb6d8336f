// Stand-in for protobuf-lite's Schema<T>: compares, hashes, merges, freezes, sizes and writes messages of one class.
package unnamed;

/**
 * Lacks protobuf-lite's newInstance and the mergeFrom overloads that parse input.
 */
public interface Schema<T> {
    int hashCode(T message);

    boolean isInitialized(T message);

    void makeImmutable(T message);

    int getSerializedSize(T message);

    boolean equals(T message, T other);

    void mergeFrom(T message, T other);

    void writeTo(T message, FieldWriter writer);
}
