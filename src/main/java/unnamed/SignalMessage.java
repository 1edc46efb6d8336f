/*
 * Lite message with name, label, timestamp and weight fields whose presence is tracked in
 * bitField. The Builder routes each change through copyOnWrite and the static *Of helpers to the
 * message's own setters and clearers. dynamicMethod maps a method code through
 * ValueTypeIndexMap.indexMap and returns a new message, a builder, message info, the default
 * instance or a lazily built parser.
 */
package unnamed;

public final class SignalMessage extends GeneratedMessageLite<SignalMessage, SignalMessage.Builder> implements MessageLiteOrBuilder {

    public static final SignalMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 name, 2 label, 4 timestamp, 16 weight; each clearer masks off its own bit.
     */
    public int bitField;
    public String name;
    public String label;
    public long timestamp;
    public float floatValue;
    public double weight;
    /**
     * Volatile so that a parser created under the lock in dynamicMethod is seen by other threads.
     */
    public static volatile Parser<SignalMessage> parser;

    /**
     * Strings start non-null, so the getters never return null; the static block makes such an
     * instance the default.
     */
    public SignalMessage() {
        this.name = "";
        this.label = "";
    }

    public static final class Builder extends GeneratedMessageLite.MessageBuilder<SignalMessage, Builder> implements MessageLiteOrBuilder {
        /**
         * The map argument is ignored; dynamicMethod passes null here.
         */
        public Builder(ValueTypeIndexMap map) {
            this();
        }

        public Builder() {
            super(SignalMessage.getDefaultInstance());
        }

        public final SignalMessage.Builder setName(String value) {
            // Each builder mutator calls copyOnWrite before changing instance and returns this for
            // chaining.
            copyOnWrite();
            setNameOf((SignalMessage) this.instance, value);
            return this;
        }

        public final SignalMessage.Builder setLabel(String value) {
            copyOnWrite();
            setLabelOf((SignalMessage) this.instance, value);
            return this;
        }

        public final SignalMessage.Builder clearLabel() {
            copyOnWrite();
            clearLabelOf((SignalMessage) this.instance);
            return this;
        }

        public final SignalMessage.Builder setTimestamp(long value) {
            copyOnWrite();
            setTimestampOf((SignalMessage) this.instance, value);
            return this;
        }

        public final SignalMessage.Builder clearTimestamp() {
            copyOnWrite();
            clearTimestampOf((SignalMessage) this.instance);
            return this;
        }

        public final SignalMessage.Builder setWeight(double value) {
            copyOnWrite();
            setWeightOf((SignalMessage) this.instance, value);
            return this;
        }

        public final SignalMessage.Builder clearWeight() {
            copyOnWrite();
            clearWeightOf((SignalMessage) this.instance);
            return this;
        }
    }

    public final void setName(String value) {
        // A null name throws NullPointerException before any field or bit changes.
        if (value != null) {
            this.bitField |= 1;
            this.name = value;
            return;
        }
        throw new NullPointerException();
    }

    public final void setLabel(String value) {
        if (value != null) {
            this.bitField |= 2;
            this.label = value;
            return;
        }
        throw new NullPointerException();
    }

    public final void clearLabel() {
        // -3 masks off only bit 2, e.g. bitField 7 becomes 5; the label goes back to the default
        // instance's value.
        this.bitField &= -3;
        this.label = DEFAULT_INSTANCE.label;
    }

    public final boolean hasLabel() {
        return (this.bitField & 2) != 0;
    }

    public final void setTimestamp(long j) {
        this.bitField |= 4;
        this.timestamp = j;
    }

    public final void clearTimestamp() {
        // -5 clears bit 4, e.g. 21 becomes 17.
        this.bitField &= -5;
        this.timestamp = 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 4) != 0;
    }

    public final void setWeight(double d) {
        this.bitField |= 16;
        this.weight = d;
    }

    public final void clearWeight() {
        // -17 clears bit 16 and keeps the others, e.g. 23 becomes 7.
        this.bitField &= -17;
        this.weight = 0;
    }

    public final boolean hasWeight() {
        return (this.bitField & 16) != 0;
    }

    static {
        // The default instance is built once at class load and registered under this class;
        // clearLabel and the Builder rely on it.
        SignalMessage signalMessage = new SignalMessage();
        DEFAULT_INSTANCE = signalMessage;
        registerDefaultInstance(SignalMessage.class, signalMessage);
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final double getWeight() {
        return this.weight;
    }

    public static SignalMessage.Builder newBuilder() {
        // Builders come from the default instance's createBuilder.
        return (SignalMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SignalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static bridges that let the Builder reach the instance setters through this class.
     */
    public static void setNameOf(SignalMessage message, String value) {
        message.setName(value);
    }

    public static void setLabelOf(SignalMessage message, String value) {
        message.setLabel(value);
    }

    public static void clearLabelOf(SignalMessage message) {
        message.clearLabel();
    }

    public static void setTimestampOf(SignalMessage message, long timestamp) {
        message.setTimestamp(timestamp);
    }

    public static void clearTimestampOf(SignalMessage message) {
        message.clearTimestamp();
    }

    public static void setWeightOf(SignalMessage message, double weight) {
        message.setWeight(weight);
    }

    public static void clearWeightOf(SignalMessage message) {
        message.clearWeight();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code is translated through indexMap before the switch; an unmatched result
        // throws UnsupportedOperationException.
        switch (ValueTypeIndexMap.indexMap[method - 1]) {
            case 1:
                return new SignalMessage();
            case 2:
                return new SignalMessage.Builder(null);
            case 3:
                Object[] objArr = new Object[]{"", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read outside and again inside the
                // class lock, so only one parser is created.
                Parser<SignalMessage> parserVar = parser;
                if (parserVar == null) {
                    synchronized (SignalMessage.class) {
                        parserVar = parser;
                        if (parserVar == null) {
                            parserVar = new GeneratedMessageLite.MessageParser<>(DEFAULT_INSTANCE);
                            parser = parserVar;
                        }
                    }
                }
                return parserVar;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
