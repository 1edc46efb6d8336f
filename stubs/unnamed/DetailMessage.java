// Stand-in for a generated protobuf-lite message that the first commit does not hold (ItemListMessage's detail); its fields are not known, so it has none.
package unnamed;

public final class DetailMessage extends GeneratedMessageBase<DetailMessage, DetailMessage.Builder> implements MessageLiteOrBuilder {
    public static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

    static {
        registerDefaultInstance(DetailMessage.class, DEFAULT_INSTANCE);
    }

    public static DetailMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case ValueType.FOURTH:
                return new DetailMessage();
            case ValueType.FIFTH:
                return new Builder();
            case ValueType.THIRD:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case ValueType.SIXTH:
                return DEFAULT_INSTANCE;
            case ValueType.SEVENTH:
                return new GeneratedMessageBase.MessageParser<>(DEFAULT_INSTANCE);
            case ValueType.FIRST:
                return (byte) 1;
            case ValueType.SECOND:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends MessageBuilder<DetailMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
