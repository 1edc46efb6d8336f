// Stand-in for protobuf-lite's MessageLite.Builder: merges messages or bytes into a message and builds it.
package unnamed;

public interface MessageLiteBuilder extends MessageOrBuilder {
    MessageLiteBuilder mergeFrom(MessageView other);

    MessageLiteBuilder mergeFrom(byte[] data, ExtensionRegistry registry);

    MessageLiteBuilder mergeFrom(byte[] data);

    MessageView build();
}
