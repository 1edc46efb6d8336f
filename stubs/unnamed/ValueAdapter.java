// Stand-in for protobuf-lite's Internal.EnumLiteMap as ResultTypeAdapter declares it: a marker of a value map over an enum.
package unnamed;

public interface ValueAdapter<T> {
}
