// Stand-in for protobuf-lite's InvalidProtocolBufferException, unchecked as its callers need: input that is not valid wire format.
package unnamed;

public final class InvalidProtoException extends RuntimeException {
    public InvalidProtoException(String message) {
        super(message);
    }

    public static InvalidProtoException negativeSize() {
        return new InvalidProtoException("A length in the input is negative.");
    }

    public static InvalidProtoException truncatedMessage() {
        return new InvalidProtoException("The input ended in the middle of a field.");
    }

    public static InvalidProtoException malformedVarint() {
        return new InvalidProtoException("A varint in the input is longer than ten bytes.");
    }

    public static InvalidProtoException invalidEndTag() {
        return new InvalidProtoException("A group does not end with its own end tag.");
    }

    public static InvalidProtoException invalidTag() {
        return new InvalidProtoException("A tag in the input has field number 0.");
    }

    public static InvalidProtoException invalidWireType() {
        return new InvalidProtoException("A tag in the input has an invalid wire type.");
    }

    public static InvalidProtoException invalidUtf8() {
        return new InvalidProtoException("A string in the input is not valid UTF-8.");
    }
}
