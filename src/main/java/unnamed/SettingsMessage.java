/*
 * Protobuf-lite message holding a label, two booleans and a count, together with its Builder. The
 * generated-message runtime drives it through dynamicMethod, which maps each request kind through
 * ValueTypeIndexMap to a new instance, a builder, the message info, the default instance or the
 * shared parser. The Builder copies its instance on write and delegates reads and label writes to
 * the message.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, SettingsMessage.Builder> implements MessageLiteOrBuilder {
    public static final SettingsMessage DEFAULT_INSTANCE;
    public static volatile Parser<SettingsMessage> PARSER;
    /**
     * Presence bits: setLabel sets bit 1 and hasCount tests bit 8.
     */
    public int bitField;
    public String label;
    public boolean enabled;
    public boolean visible;
    public int count;

    public SettingsMessage() {
        // The label defaults to an empty string, not null.
        label = "";
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        // Registration lets the runtime find this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setLabel(String value) {
        // Null is rejected before the presence bit is set, so the message is left unchanged.
        if (value == null) {
            throw new NullPointerException();
        } else {
            bitField |= 1;
            label = value;
        }
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean hasCount() {
        return (bitField & 8) != 0;
    }

    public final int getCount() {
        return count;
    }


    @Override
    public final Object dynamicMethod(int method, Object p1, Object p2) {
        // method is 1-based, so subtracting one indexes ValueTypeIndexMap.indexMap, whose entry
        // picks the case; an entry outside 1 to 7 ends in UnsupportedOperationException.
        switch (ValueTypeIndexMap.indexMap[method - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new Builder(null);

            case 3:
                Object[] operations = new Object[]{"", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", operations);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER creates one shared parser lazily;
                // the second read inside the lock stops two threads from each installing their
                // own.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.MessageParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.MessageBuilder<SettingsMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SettingsMessage.getDefaultInstance());
        }

        public final Builder setLabel(String value) {
            // copyOnWrite makes the builder edit its own copy rather than the shared default
            // instance it started from.
            copyOnWrite();
            SettingsMessage.setLabelInternal((SettingsMessage) this.instance, value);
            return this;
        }

        public final String getLabel() {
            return ((SettingsMessage) this.instance).getLabel();
        }

        public final boolean isEnabled() {
            return ((SettingsMessage) this.instance).isEnabled();
        }

        public final boolean isVisible() {
            return ((SettingsMessage) this.instance).isVisible();
        }

        public final boolean hasCount() {
            return ((SettingsMessage) this.instance).hasCount();
        }

        public final int getCount() {
            return ((SettingsMessage) this.instance).getCount();
        }

        /**
         * The argument is unused; dynamicMethod calls this with null.
         */
        public Builder(ValueTypeIndexMap builderTypeIndexMap) {
            this();
        }
    }

    public static void setLabelInternal(SettingsMessage message, String value) {
        message.setLabel(value);
    }

}
