// Stand-in for protobuf-lite's GeneratedMessageInfoFactory: the message info of generated lite messages, which their default instances build.
package unnamed;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        return GeneratedMessageBase.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfo createSchema(Class<?> messageType) {
        if (!isSupported(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        return (MessageInfo) GeneratedMessageBase.getDefaultInstance(messageType)
                .dynamicMethod(GeneratedMessageBase.MethodToInvoke.BUILD_MESSAGE_INFO, null, null);
    }
}
