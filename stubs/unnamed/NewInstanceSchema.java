// Stand-in for protobuf-lite's NewInstanceSchema: makes a new, mutable message of the kind of the one given.
package unnamed;

public interface NewInstanceSchema {
    Object convert(Object from);
}
