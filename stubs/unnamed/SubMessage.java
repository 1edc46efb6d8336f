// Stand-in for a generated protobuf-lite message that the first commit does not hold (ConfigMessage's primary and secondary); its fields are not known, so it has none.
package unnamed;

public final class SubMessage extends GeneratedMessageLite<SubMessage, SubMessage.Builder> implements MessageLiteOrBuilder {
    public static final SubMessage DEFAULT_INSTANCE = new SubMessage();

    static {
        registerDefaultInstance(SubMessage.class, DEFAULT_INSTANCE);
    }

    public static SubMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return new SubMessage();
            case MethodToInvoke.NEW_BUILDER:
                return new Builder();
            case MethodToInvoke.BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MethodToInvoke.GET_PARSER:
                // Each call here makes a new parser, whereas protobuf-lite's generated messages
                // build one parser on first request and keep returning it.
                return new GeneratedMessageLite.MessageParser<>(DEFAULT_INSTANCE);
            case MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends MessageBuilder<SubMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
