// Stand-in for protobuf-lite's MessageLiteOrBuilder as the generated lite messages use it: a marker of a message or its builder.
package unnamed;

public interface MessageLiteOrBuilder {
}
