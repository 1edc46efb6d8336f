/*
 * A lite message with two string fields, both starting empty. All generic behaviour goes through
 * dynamicMethod: the method number is mapped through ValueTypeIndexMap.indexMap to a case from 1
 * to 7, which returns a new message, a builder, message info, the default instance, the parser or
 * the initialized state. The static block registers DEFAULT_INSTANCE when the class loads.
 */
package unnamed;

public final class ValuePairMessage extends
    GeneratedMessageLite <ValuePairMessage,
        ValuePairMessage.Builder> implements MessageLiteOrBuilder {

    public static final ValuePairMessage DEFAULT_INSTANCE =
        new ValuePairMessage();
    public int bitField;

    public String primaryValue = "";
    public String secondaryValue = "";

    public static volatile Parser<ValuePairMessage> PARSER;

    public static ValuePairMessage getDefaultInstance() {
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
        // method is used 1-based; the index read from the table selects the case, and an index
        // outside 1 to 7 throws UnsupportedOperationException.
        switch (ValueTypeIndexMap.indexMap[method - 1]) {
        case 1:
            return new ValuePairMessage();
        case 2:
            return new Builder(null);
        case 3:
            return newMessageInfo(DEFAULT_INSTANCE, "",
                new Object[]{"", "", ""});
        case 4:
            return DEFAULT_INSTANCE;
        case 5:
            // The parser is created lazily with double-checked locking; PARSER is volatile, so a
            // thread reading it outside the lock sees a fully built parser. Every caller gets the
            // same parser.
            Parser<ValuePairMessage> parser = PARSER;
            if (parser == null) {
                synchronized (ValuePairMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.MessageParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        case 6:
            // Always reports the message as initialized; case 7, the matching set request, stores
            // nothing.
            return (byte) 1;
        case 7:
            return null;
        default:
            throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.MessageBuilder<ValuePairMessage,
        Builder> implements MessageLiteOrBuilder {

        public Builder() {
            super(ValuePairMessage.getDefaultInstance());
        }

        /**
         * The argument is ignored; case 2 calls this form with null.
         */
        public Builder(ValueTypeIndexMap unused) {
            this();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(
            ValuePairMessage.class, DEFAULT_INSTANCE);
    }
}
