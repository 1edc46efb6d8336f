// Stand-in for protobuf-lite's InvalidProtocolBufferException, unchecked as its callers need: input that is not valid wire format.
package unnamed;

/**
 * Unchecked in this stub, unlike protobuf, where this exception extends IOException and must be
 * caught or declared.
 */
public final class InvalidProtocolBufferException extends RuntimeException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException("A length in the input is negative.");
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("The input ended in the middle of a field.");
    }

    public static InvalidProtocolBufferException malformedVarint() {
        return new InvalidProtocolBufferException("A varint in the input is longer than ten bytes.");
    }

    public static InvalidProtocolBufferException invalidEndTag() {
        return new InvalidProtocolBufferException("A group does not end with its own end tag.");
    }

    public static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("A tag in the input has field number 0.");
    }

    public static InvalidProtocolBufferException invalidWireType() {
        return new InvalidProtocolBufferException("A tag in the input has an invalid wire type.");
    }

    public static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("A string in the input is not valid UTF-8.");
    }
}
