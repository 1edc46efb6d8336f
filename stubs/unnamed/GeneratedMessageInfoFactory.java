// Stand-in for protobuf-lite's GeneratedMessageInfoFactory: the message info of generated lite messages, which their default instances build.
package unnamed;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfo createSchema(Class<?> messageType) {
        if (!isSupported(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        // Exceptions here propagate as thrown; protobuf-lite wraps them in a RuntimeException
        // naming the message type.
        return (MessageInfo) GeneratedMessageLite.getDefaultInstance(messageType)
                .dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO, null, null);
    }
}
