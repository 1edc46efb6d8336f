// Stand-in for protobuf-lite's MessageLite.Builder: merges messages or bytes into a message and builds it.
package unnamed;

public interface CacheStore extends MessageOrBuilder {
    CacheStore mergeFrom(MessageView other);

    CacheStore mergeFrom(byte[] data, ExtensionRegistry registry);

    CacheStore mergeFrom(byte[] data);

    MessageView build();
}
