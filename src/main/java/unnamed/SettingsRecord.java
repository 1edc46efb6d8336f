/*
 * A protobuf-lite style message with five tracked fields: start time, label, tag, elapsed time and
 * score. Each field has a presence bit in bitField. Each setter sets its bit and value, and each
 * clear method drops the bit and restores the default. Builder methods call ensureMutable, then
 * the static helper on the wrapped instance. dynamicMethod maps operation codes through
 * ValueTypeIndexMap.indexMap to create instances, builders, message info and the parser. The
 * static initializer creates and registers DEFAULT_INSTANCE.
 */
package unnamed;

public final class SettingsRecord
    extends GeneratedMessageLite<SettingsRecord, SettingsRecord.Builder>
    implements MessageLiteOrBuilder
{
    /**
     * Strings start empty, so getLabel and getTag return "" before any setter runs; the setters
     * refuse null.
     */
    public SettingsRecord() {
        label = "";
        tag = "";
    }

    /**
     * Presence bits: 1 for start time, 2 for label, 4 for tag, 8 for elapsed time and 0x20 for
     * score.
     */
    public int bitField;
    public long startTimeMillis;
    public String label;
    public String tag;
    public long elapsedMillis;
    // Not read or written by this class.
    public float floatValue;
    public double score;

    public void setStartTimeMillis(long value) {
        bitField = (bitField | 1 );
        startTimeMillis = value;
    }

    public void clearScore() {
        // -33 is ~0x20, so only the score bit is cleared. For example, 0x21 & -33 gives 0x01.
        bitField = (bitField & -33 );
        score = 0.0D;
    }

    public void setTag(String s) {
        // Null is rejected before bitField changes, so a failed call leaves the record as it was.
        if (s == null) {
            throw new NullPointerException();
        }
        bitField = (bitField | 4);
        this.tag = s;
    }

    public void setElapsedMillis(long value) {
        bitField = (bitField | 8);
        elapsedMillis = value;
    }

    public void setLabel(String s) {
        if (s == null) {
            throw new NullPointerException();
        }
        bitField = (bitField | 0x02);
        label = s;
    }

    public void clearTag() {
        // -5 is ~4. The tag is reset to the default instance's tag, which the constructor set to
        // "".
        bitField = (bitField & -5);
        tag = DEFAULT_INSTANCE.tag;
    }

    public void clearElapsedMillis() {
        // -9 is ~8, which clears only the elapsed-time bit.
        bitField = (bitField & -9);
        elapsedMillis = 0L;
    }

    public void setScore(double value) {
        bitField = (bitField| 0x20);
        score = value;
    }

    public boolean hasStartTimeMillis() {
        return (bitField & 0x0000_0001) != 0;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasTag() {
        return (bitField & 0x0000_0004) != 0;
    }

    public String getTag() {
        return tag;
    }

    public boolean hasElapsedMillis() {
        return (bitField & 0x0000_0008) != 0;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public boolean hasScore() {
        return (bitField & 0x0000_0020) != 0;
    }

    public double getScore() {
        return score;
    }

    /**
     * The static helpers below are the route the Builder uses to change the wrapped instance.
     */
    public static void setStartTimeMillis(SettingsRecord record, long value) {
        record.setStartTimeMillis(value);
    }

    public static void setLabel(SettingsRecord record, String value) {
        record.setLabel(value);
    }

    public static void setTag(SettingsRecord record, String value) {
        record.setTag(value);
    }

    public static void clearTag(SettingsRecord record) {
        record.clearTag();
    }

    public static void setElapsedMillis(SettingsRecord record, long value) {
        record.setElapsedMillis(value);
    }

    public static void clearElapsedMillis(SettingsRecord record) {
        record.clearElapsedMillis();
    }

    public static void setScore(SettingsRecord record, double value) {
        record.setScore(value);
    }

    public static void clearScore(SettingsRecord record) {
        record.clearScore();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.MessageBuilder<SettingsRecord, Builder>
        implements MessageLiteOrBuilder
    {
        /**
         * A new builder starts from DEFAULT_INSTANCE. Every mutator below calls ensureMutable
         * before writing and returns this for chaining.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The argument is ignored; this overload is the one dynamicMethod's builder case calls
         * with null.
         */
        public Builder(ValueTypeIndexMap ignored) {
            this();
        }

        public Builder setStartTimeMillis(long value) {
            ensureMutable();
            SettingsRecord.setStartTimeMillis((SettingsRecord) instance, value);
            return this;
        }
        public Builder setLabel(String value) {
            ensureMutable();
            SettingsRecord.setLabel((SettingsRecord) instance, value);
            return this;
        }
        public Builder setTag(String value) {
            ensureMutable();
            SettingsRecord.setTag((SettingsRecord) instance, value);
            return this;
        }
        public Builder clearTag() {
            ensureMutable();
            SettingsRecord.clearTag((SettingsRecord) instance);
            return this;
        }
        public Builder setElapsedMillis(long value) {
            ensureMutable();
            SettingsRecord.setElapsedMillis((SettingsRecord) instance, value);
            return this;
        }
        public Builder clearElapsedMillis() {
            ensureMutable();
            SettingsRecord.clearElapsedMillis((SettingsRecord) instance);
            return this;
        }
        public Builder setScore(double value) {
            ensureMutable();
            SettingsRecord.setScore((SettingsRecord) instance, value);
            return this;
        }
        public Builder clearScore() {
            ensureMutable();
            SettingsRecord.clearScore((SettingsRecord) instance);
            return this;
        }
    }

    public static SettingsRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The operation code is shifted by one to index the table, so codes start at 1. Table
        // values outside 1 to 7 throw UnsupportedOperationException.
        switch (ValueTypeIndexMap.indexMap[method - 1]) {
        case 1:
            {
                return new SettingsRecord();
            }
        case 2:
            {
                return new Builder(null);
            }
        case 3:
            {
                Object[] objects = {"", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
        case 4:
            {
                return DEFAULT_INSTANCE;
            }
        case 5:
            {
                // Double-checked locking on the volatile PARSER: a lock-free read first, then a
                // recheck under the class lock, so racing threads store only one parser.
                var parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.MessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        case 6:
            {
                return (byte) 1;
            }
        case 7:
            {
                return null;
            }
        default:
            throw new UnsupportedOperationException();
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned here, before any method that reads it can run, and is
        // registered with GeneratedMessageLite under this class.
        SettingsRecord dataInstance = new SettingsRecord();
        DEFAULT_INSTANCE = dataInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsRecord.class, dataInstance);
    }

    public static final SettingsRecord DEFAULT_INSTANCE;
    public static volatile Parser<SettingsRecord> PARSER;
}
