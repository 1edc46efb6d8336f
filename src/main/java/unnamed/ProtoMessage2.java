package unnamed;

public final class ProtoMessage2 extends
    GeneratedMessageBase <ProtoMessage2,
        ProtoMessage2.Builder> implements MessageLiteOrBuilder {

    public static final ProtoMessage2 DEFAULT_INSTANCE =
        new ProtoMessage2();
    public int bitField;

    public String primaryValue = "";
    public String secondaryValue = "";

    public static volatile Parser<ProtoMessage2> PARSER;

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getPrimaryValue() {
        return primaryValue;
    }

    public final String getSecondaryValue() {
        return secondaryValue;
    }

    @Override
    public final Object dynamicMethod(
        int method, Object argument, Object extra) {
        switch (ValueTypeIndexMap.indexMap[method - 1]) {
        case 1:
            return new ProtoMessage2();
        case 2:
            return new Builder(null);
        case 3:
            return newMessageInfo(DEFAULT_INSTANCE, "",
                new Object[]{"", "", ""});
        case 4:
            return DEFAULT_INSTANCE;
        case 5:
            Parser<ProtoMessage2> parser = PARSER;
            if (parser == null) {
                synchronized (ProtoMessage2.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageBase.MessageParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        case 6:
            return (byte) 1;
        case 7:
            return null;
        default:
            throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageBase.MessageBuilder<ProtoMessage2,
        Builder> implements MessageLiteOrBuilder {

        public Builder() {
            super(ProtoMessage2.getDefaultInstance());
        }

        public Builder(ValueTypeIndexMap unused) {
            this();
        }
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(
            ProtoMessage2.class, DEFAULT_INSTANCE);
    }
}
