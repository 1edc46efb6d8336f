// Stand-in for the protobuf-lite type EmptyMessageSchema implements; EmptyMessageSchema takes no member of it.
package unnamed;

public interface MessageInfoSource {
}
