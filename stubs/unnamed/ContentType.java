// Stand-in for the mobile ads SDK's creative content-type message (play-services-ads is not served): a nano message with its type name.
package unnamed;

public final class ContentType extends NestedMessage {
    public static final ContentType TYPE_CREATIVE = new ContentType("creative");

    public final String type;

    ContentType(String type) {
        this.type = type;
    }

    @Override
    public int computeSerializedSize() {
        return CodedOutputByteBufferNano.computeStringSize(1, type);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws OutOfSpaceException {
        output.writeString(1, type);
    }
}
