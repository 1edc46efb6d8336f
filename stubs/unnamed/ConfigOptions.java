// Stand-in for a generated protobuf-lite message that the first commit does not hold (ConfigItemMessage's options and ItemListMessage's items); its fields are not known, so it has none.
package unnamed;

public final class ConfigOptions extends GeneratedMessageBase<ConfigOptions, ConfigOptions.Builder> implements MessageLiteOrBuilder {
    public static final ConfigOptions DEFAULT_INSTANCE = new ConfigOptions();

    static {
        registerDefaultInstance(ConfigOptions.class, DEFAULT_INSTANCE);
    }

    public static ConfigOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case ValueType.FOURTH:
                return new ConfigOptions();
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

    public static final class Builder extends MessageBuilder<ConfigOptions, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
