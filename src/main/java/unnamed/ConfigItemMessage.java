/*
 * Lite protocol-buffer message for one configuration item: three flags, a type number, a name and
 * nested options. ConfigMessageBuilder writes the name through applyName into the message's
 * setName, which records presence in bitField. dynamicMethod answers the runtime's requests by
 * code, handing out the shared DEFAULT_INSTANCE, fresh messages or builders, and one lazily
 * created parser.
 */
package unnamed;

public final class ConfigItemMessage extends GeneratedMessageLite<ConfigItemMessage, ConfigItemMessage.ConfigMessageBuilder> implements MessageLiteOrBuilder
{
	public static final ConfigItemMessage DEFAULT_INSTANCE;
	public static volatile Parser<ConfigItemMessage> parser;
	/**
	 * Presence bits: 0x1 is read by hasTypeNumber, 0x2 is set by setName, 0x20 is read by
	 * hasSortOrder.
	 */
	public int bitField;
	public ConfigOptions options;
	public boolean enabled;
	public boolean visible;
	public boolean pinned;
	public int typeNumber;
	public String name = "";

	public static ConfigMessageBuilder newBuilder()
	{
		return (ConfigMessageBuilder)DEFAULT_INSTANCE.createBuilder();
	}

	public final boolean hasTypeNumber()
	{
		return (bitField & 0x1) != 0;
	}

	public final int getTypeNumber()
	{
		return typeNumber;
	}

	public final String getName()
	{
		return name;
	}

	/**
	 * Never returns null: an unset options field yields the shared default ConfigOptions instance.
	 */
	public final ConfigOptions getOptions()
	{
		ConfigOptions localOptions;
		if (options == null) {
			localOptions = ConfigOptions.getDefaultInstance();
		} else {
			localOptions = options;
		}
		return localOptions;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final boolean isVisible()
	{
		return visible;
	}

	public final boolean hasSortOrder()
	{
		return (bitField & 0x20) != 0;
	}

	public final boolean isPinned()
	{
		return pinned;
	}

	@Override
	public final Object dynamicMethod(int method, Object arg0, Object arg1)
	{
		// The method code is first mapped through ValueTypeIndexMap, so code 1 looks up
		// indexMap[0]; a mapped value outside 1 to 7 throws.
		switch (ValueTypeIndexMap.indexMap[method - 1])
		{
			default:
				throw new UnsupportedOperationException();
			case 4:
				return DEFAULT_INSTANCE;
			case 6:
				return Byte.valueOf((byte) 1);
			case 7:
				return null;
			case 1:
				return new ConfigItemMessage();
			case 2:
				return new ConfigMessageBuilder();
			case 3:
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });
			// Case 5 has no statements, so it leaves the switch and returns the parser below.
			case 5:
		}
		// Double-checked locking: the volatile field is read once without the lock, then again
		// under the class lock, so racing threads store a single parser.
		Parser<ConfigItemMessage> localParser = parser;
		if (localParser == null)
		{
			synchronized (ConfigItemMessage.class)
			{
				localParser = parser;
				if (localParser == null)
				{
					localParser = new GeneratedMessageLite.MessageParser(DEFAULT_INSTANCE);
					parser = localParser;
				}
			}
		}
		return localParser;
	}

	static
	{
		ConfigItemMessage localInstance = new ConfigItemMessage();
		DEFAULT_INSTANCE = localInstance;
		GeneratedMessageLite.registerDefaultInstance(ConfigItemMessage.class, localInstance);
	}

	public static ConfigItemMessage getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public static void applyName(ConfigItemMessage message, String value)
	{
		message.setName(value);
	}

	public static final class ConfigMessageBuilder extends GeneratedMessageLite.MessageBuilder<ConfigItemMessage, ConfigMessageBuilder> implements MessageLiteOrBuilder
	{
		public ConfigMessageBuilder()
		{
			super(ConfigItemMessage.getDefaultInstance());
		}

		public final ConfigMessageBuilder setName(String paramString)
		{
			ensureMutable();
			ConfigItemMessage.applyName((ConfigItemMessage)this.instance, paramString);
			return this;
		}
	}

	public final void setName(String paramString)
	{
		// Null is rejected before the presence bit is set, so a failed call leaves the message
		// unchanged.
		if (paramString == null) {
			throw new NullPointerException();
		}
		bitField |= 2;
		name = paramString;
	}
}
