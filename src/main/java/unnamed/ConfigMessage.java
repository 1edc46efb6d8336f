/*
 * Protobuf-lite message with a boolean, an int and two nested SubMessage fields, each with a
 * presence bit in bitField. Setters set the bit, and the has-methods test it. The Builder calls
 * ensureMutable before each change, then goes through static helpers that delegate to the instance
 * setters. dynamicMethod is the single dispatch point the runtime uses to obtain new instances,
 * builders, the parser and the default instance.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessage.Builder> implements MessageLiteOrBuilder {
    public static final ConfigMessage DEFAULT_INSTANCE;
    public static volatile Parser<ConfigMessage> PARSER;
    /**
     * Presence bits: 1 for mode, 2 for primary, 4 for secondary, 8 for enabled; e.g. after setMode
     * and setEnabled the value is 9.
     */
    public int bitField;
    public boolean enabled_;
    public int mode_;
    public SubMessage primary_;
    public SubMessage secondary_;

    public static final class Builder extends GeneratedMessageLite.MessageBuilder<ConfigMessage, ConfigMessage.Builder> implements MessageLiteOrBuilder {
        public final Builder setEnabled(boolean value) {
            ensureMutable();
            ConfigMessage.setEnabled((ConfigMessage) this.instance, value);
            return this;
        }

        public final Builder setMode(int value) {
            ensureMutable();
            ConfigMessage.setMode((ConfigMessage) this.instance, value);
            return this;
        }

        public Builder() {
            super(ConfigMessage.getDefaultInstance());
        }

        public final SubMessage getSecondary() {
            return ((ConfigMessage) this.instance).getSecondary();
        }

        public final boolean hasSecondary() {
            return ((ConfigMessage) this.instance).hasSecondary();
        }

        public final Builder setPrimary(SubMessage.Builder builder) {
            ensureMutable();
            ConfigMessage.setPrimary((ConfigMessage) this.instance, builder);
            return this;
        }

        public final Builder setSecondary(SubMessage subMessage) {
            ensureMutable();
            ConfigMessage.setSecondary((ConfigMessage) this.instance, subMessage);
            return this;
        }

        /**
         * The map argument is ignored; dynamicMethod passes null here when asked for a builder.
         */
        public Builder(ValueTypeIndexMap methodToInvokeMap) {
            this();
        }
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final int getMode() {
        return this.mode_;
    }

    public final SubMessage getPrimary() {
        // An unset primary reads as SubMessage's default instance rather than null, so callers
        // never see null from this getter.
        return this.primary_ == null ? SubMessage.getDefaultInstance() : this.primary_;
    }

    public final SubMessage getSecondary() {
        return this.secondary_ == null ? SubMessage.getDefaultInstance() : this.secondary_;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasMode() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasSecondary() {
        return (this.bitField & 4) != 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setEnabled(boolean value) {
        this.bitField |= 8;
        this.enabled_ = value;
    }

    public final void setMode(int value) {
        this.bitField |= 1;
        this.mode_ = value;
    }

    /**
     * Stores the result of builder.build(), not the builder itself; the field is assigned before
     * bit 2 is set.
     */
    public final void setPrimary(SubMessage.Builder builder) {
        this.primary_ = (SubMessage) builder.build();
        this.bitField |= 2;
    }

    public final void setSecondary(SubMessage subMessage) {
        // Unlike setPrimary, a null value is rejected before either the field or bit 4 changes.
        if (subMessage == null) {
            throw new NullPointerException();
        }
        this.secondary_ = subMessage;
        this.bitField |= 4;
    }

    /**
     * Static forms used by Builder, which passes its wrapped instance as the first argument.
     */
    public static void setEnabled(ConfigMessage configMessage, boolean value) {
        configMessage.setEnabled(value);
    }

    public static void setMode(ConfigMessage configMessage, int value) {
        configMessage.setMode(value);
    }

    public static void setPrimary(ConfigMessage configMessage, SubMessage.Builder builder) {
        configMessage.setPrimary(builder);
    }

    public static void setSecondary(ConfigMessage configMessage, SubMessage subMessage) {
        configMessage.setSecondary(subMessage);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The runtime's method code is reduced by one and looked up in ValueTypeIndexMap.indexMap;
        // the switch runs on the mapped value.
        switch (ValueTypeIndexMap.indexMap[method - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new Builder(null);
            case 3:
                // Supplies the runtime's field description, built against the default instance.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is made lazily with double-checked locking: the volatile PARSER is
                // read once without a lock, then re-read under the class lock, so concurrent
                // callers create at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.MessageParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                // Codes mapped to any other value are rejected.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is built and registered once at class load; getDefaultInstance,
        // newBuilder and Builder() all depend on this block having run.
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
    }
}
