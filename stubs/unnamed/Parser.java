// Stand-in for protobuf-lite's Parser<T>: the type of a generated message's PARSER field.
package unnamed;

public interface Parser<T> {
}
