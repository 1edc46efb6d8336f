// Stand-in for protobuf-lite's PrimitiveNonBoxingCollection: marks lists that keep their numbers unboxed.
package unnamed;

public interface PrimitiveNonBoxingCollection {
}
