/*
 * Protocol-buffer-lite message holding a count, a name, a repeated list of ConfigOptions, a
 * DetailMessage and several boolean flags. Field presence is tracked in bitField, so has-methods
 * read bits rather than compare values. The Builder calls prepareForWrite before each delegated
 * setter and reads through the instance for getters. dynamicMethod is the framework entry point:
 * it maps an operation number through ValueTypeIndexMap.indexMap and returns a new instance, a
 * builder, field info, the default instance or the shared parser.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, ItemListMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Created and registered in the static block; newBuilder and Builder start from it.
     */
    public static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Volatile so the lazily built parser is safely published by the double-checked locking in
     * dynamicMethod.
     */
    public static volatile Parser<ItemListMessage> PARSER;
    public boolean flagG;
    public boolean flagI;
    public boolean flagJ;
    public boolean flagK;
    public DetailMessage detail;
    public ModifiableList<ConfigOptions> items;
    /**
     * Presence bits as used here: 1 marks count, 2 name, 8 detail and 64 flagK. For example,
     * setName on a message with bitField 1 leaves it at 3.
     */
    public int bitField;
    public int count;
    /**
     * Starts as an empty string and can never become null, since setName rejects null.
     */
    public String name = "";

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasCount() {
        // An unset count still reads as 0 through getCount, so only this bit separates unset from
        // zero.
        return (this.bitField & 1) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        // A null name throws NullPointerException and leaves both the bit and the value unchanged.
        if (value != null) {
            this.bitField |= 2;
            this.name = value;
            return;
        }
        throw new NullPointerException();
    }

    public final List<ConfigOptions> getItemList() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final ConfigOptions getItem(int index) {
        return (ConfigOptions) this.items.get(index);
    }

    public final void setItem(int index, ConfigOptions configOptions) {
        if (configOptions != null) {
            // The list may be the shared empty list from the constructor or another immutable
            // list, so it is copied before the first write to avoid changing shared state. The
            // index must still be within the current size.
            if (!this.items.isModifiable()) {
                this.items = GeneratedMessageLite.mutableCopy(this.items);
            }
            this.items.set(index, configOptions);
            return;
        }
        throw new NullPointerException();
    }

    public final boolean hasDetail() {
        return (this.bitField & 8) != 0;
    }

    public final DetailMessage getDetail() {
        DetailMessage detailMessage = this.detail;
        // Callers always get a non-null value; hasDetail is the way to tell an unset detail from a
        // default one.
        return detailMessage == null ? DetailMessage.getDefaultInstance() : detailMessage;
    }

    public final boolean isFlagI() {
        return this.flagI;
    }

    public final boolean isFlagJ() {
        return this.flagJ;
    }

    public final boolean hasFlagK() {
        return (this.bitField & 64) != 0;
    }

    public final boolean isFlagK() {
        return this.flagK;
    }

    static {
        // The instance must exist before registration so the runtime can look it up by class.
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public ItemListMessage() {
        // Starts with the shared empty list; setItem replaces it with a private copy on first
        // write.
        this.items = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The operation number is 1-based. A number outside the map's range throws
        // ArrayIndexOutOfBoundsException, and an unmapped result reaches the default branch.
        switch (ValueTypeIndexMap.indexMap[method - 1]) {
            case 1:
                return new ItemListMessage();
            case 2:
                return new Builder(null);
            case 3:
                // ConfigOptions.class is passed along with the field info so the repeated field's
                // element type is known.
                Object[] objArr = new Object[]{"", "", "", "", ConfigOptions.class, "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (ItemListMessage.class) {
                        // Re-reading inside the lock ensures that only one parser is created even
                        // when threads race past the first null check.
                        parser2 = PARSER;
                        if (parser2 == null) {
                            GeneratedMessageLite.MessageParser defaultInstanceBasedParser = new GeneratedMessageLite.MessageParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser2 = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser2;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.MessageBuilder<ItemListMessage, Builder> implements MessageLiteOrBuilder {
        /**
         * Used by dynamicMethod with a null argument; it simply defers to the no-argument
         * constructor.
         */
        public Builder(ValueTypeIndexMap typeSwitchMap) {
            this();
        }

        public Builder() {
            super(ItemListMessage.getDefaultInstance());
        }

        public final String getName() {
            return ((ItemListMessage) this.instance).getName();
        }

        public final Builder setName(String value) {
            // Each mutating builder method runs prepareForWrite before touching the instance, as
            // setItem does too.
            prepareForWrite();
            ((ItemListMessage) this.instance).setName(value);
            return this;
        }

        public final int getItemCount() {
            return ((ItemListMessage) this.instance).getItemCount();
        }

        public final ConfigOptions getItem(int index) {
            return ((ItemListMessage) this.instance).getItem(index);
        }

        public final Builder setItem(int index, ConfigOptions configOptions) {
            prepareForWrite();
            ((ItemListMessage) this.instance).setItem(index, configOptions);
            return this;
        }
    }
}
