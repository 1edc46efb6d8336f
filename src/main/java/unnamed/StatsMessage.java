/*
 * Lite message with two optional fields, count and timestamp, whose presence is tracked in
 * bitField (0x1 for count, 0x2 for timestamp). Instances are built through Builder, which calls
 * copyOnWrite before each change and then goes through the static setCountOf and setTimestampOf
 * helpers to the message's own setters. dynamicMethod answers the base class's runtime requests,
 * returning a new instance, a builder, message info, the default instance or a lazily created
 * shared parser. The default instance is registered in the static initializer when the class
 * loads.
 */
package unnamed;

public final class StatsMessage extends GeneratedMessageLite<StatsMessage, StatsMessage.Builder>
    implements MessageLiteOrBuilder 
{
  public int bitField;
  public int count;
  public long timestamp;

  public final boolean hasCount() {
    // Presence depends only on the bit, so a field set to 0 still counts as present; for example,
    // setCount(0) makes hasCount true.
    return ((this.bitField & 0x1) != 0);
  }
  public final int getCount() {
    return this.count;
  }
  public final void setCount(int value) {
    this.bitField |= 0x1;
    this.count = value;
  }

  
  public final boolean hasTimestamp() {
    return ((this.bitField & 0x2) != 0);
  }
  public final long getTimestamp() {
    return this.timestamp;
  }
  public final void setTimestamp(long value) {
    this.bitField |= 0x2;
    this.timestamp = value;
  }

  public static StatsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends GeneratedMessageLite.MessageBuilder<StatsMessage, Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      super(StatsMessage.getDefaultInstance());
    }

    public Builder(OperationSwitchMap ignored) {
      this();
    }

    public final Builder setCount(int value) {
      copyOnWrite();
      StatsMessage.setCountOf((StatsMessage) instance, value);
      return this;
    }

    public final Builder setTimestamp(long value) {
      copyOnWrite();
      StatsMessage.setTimestampOf((StatsMessage) instance, value);
      return this;
    }
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The method argument is mapped through OperationSwitchMap.SWITCH_MAP with an offset of one,
    // so the case labels are the mapped values, not the raw argument.
    switch (OperationSwitchMap.SWITCH_MAP[method - 1]) {
      case 1:
        return new StatsMessage();
      case 2:
        return new Builder((OperationSwitchMap) null);
      case 3:
        Object[] objects = new Object[] {
            "", "", "",
        };
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        Parser<StatsMessage> parser = PARSER;
        // Double-checked locking: because PARSER is volatile, the unlocked read sees only a fully
        // built parser, and the second check inside the lock keeps a single instance when threads
        // race.
        if (parser == null) {
          synchronized (StatsMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = PARSER =
                  new GeneratedMessageLite.MessageParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      case 6:
        return Byte.valueOf((byte) 1);
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static volatile Parser<StatsMessage> PARSER;
  public static final StatsMessage DEFAULT_INSTANCE = new StatsMessage();

  static 
  {
    // Registered when the class loads, so the base class can find the default instance by class.
    GeneratedMessageLite.registerDefaultInstance(StatsMessage.class, DEFAULT_INSTANCE);
  }

  public static void setCountOf(StatsMessage instance, int value) {
    instance.setCount(value);
  }

  public static void setTimestampOf(StatsMessage instance, long value) {
    instance.setTimestamp(value);
  }

}
