// Stand-in for the protobuf-nano message SerializedMessage nests: a nano message that serializes itself.
package unnamed;

public class NestedMessage extends ProtoMessage {
    public byte[] toByteArray() {
        return ProtoMessage.toByteArray(this);
    }
}
