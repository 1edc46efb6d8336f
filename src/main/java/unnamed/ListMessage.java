/*
 * Protobuf lite message holding a version with a presence bit, two flags and two repeated lists of
 * nested messages. The runtime drives it through dynamicMethod, which returns a new instance, a
 * builder, schema info, the shared default or a lazily created parser. Both lists start as the
 * shared empty list and are copied into mutable lists on the first set. Builder calls copyOnWrite
 * before it reaches the static setters, so the instance it edits is its own.
 */
package unnamed;

import java.util.List;

public final class ListMessage extends GeneratedMessageLite<ListMessage, ListMessage.Builder> implements MessageLiteOrBuilder {
	public static volatile Parser<ListMessage> PARSER;
	public static final ListMessage DEFAULT_INSTANCE = new ListMessage();
	/**
	 * Presence bits; bit 0x1 records that version was set.
	 */
	public int bitField;
	public int version;
	public boolean zzg;
	public boolean zzh;
	/**
	 * Starts as the shared empty list, and setItem copies it before it writes anything.
	 */
	public ModifiableList<ConfigItemMessage> items = GeneratedMessageLite.emptyProtobufList();
	public ModifiableList<ItemListMessage> entries = GeneratedMessageLite.emptyProtobufList();

	static {
		// Registers the default so the runtime can look it up by class.
		GeneratedMessageLite.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
	}

	public static ListMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * set replaces an element and does not append, so index must already lie within 0..size-1, and
	 * any index fails while the list is empty.
	 */
	public final void setItem(int index, ConfigItemMessage.ConfigMessageBuilder builder) {
		if (!this.items.isModifiable()) {
			// Copy on first write; the copy replaces the field, so later sets reuse it.
			this.items = GeneratedMessageLite.mutableCopy(this.items);
		}
		this.items.set(index, (ConfigItemMessage) builder.build());
	}

	public final ConfigItemMessage getItem(int index) {
		return this.items.get(index);
	}

	public final ItemListMessage getEntry(int index) {
		return this.entries.get(index);
	}

	public final boolean hasVersion() {
		// For bitField 3, 3 & 1 = 1 gives true; for 2 it gives false even if version is nonzero.
		return (this.bitField & 0x1) != 0;
	}

	public final int getVersion() {
		return this.version;
	}

	public final List<ConfigItemMessage> getItemList() {
		// Returns the live field list, not a copy.
		return this.items;
	}

	public final int getItemCount() {
		return this.items.size();
	}

	public final List<ItemListMessage> getEntryList() {
		return this.entries;
	}

	public final int getEntryCount() {
		return this.entries.size();
	}

	public final void setEntry(int index, ItemListMessage.Builder builder) {
		if (!this.entries.isModifiable()) {
			this.entries = GeneratedMessageLite.mutableCopy(this.entries);
		}
		this.entries.set(index, (ItemListMessage) builder.build());
	}

	@Override
	public final Object dynamicMethod(int method, Object first, Object second) {
		// The runtime's method code is 1-based and maps through the index table to one of the
		// local case numbers.
		switch (ValueTypeIndexMap.indexMap[method - 1]) {
		case 1: {
			return new ListMessage();
		}
		case 2: {
			return new Builder(null);
		}
		case 3: {
			// The two class entries give the element types of the two repeated fields.
			Object[] objects = new Object[]{"", "", "", ConfigItemMessage.class, "", ItemListMessage.class, "", ""};
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
		}
		case 4: {
			return DEFAULT_INSTANCE;
		}
		case 5: {
			// Double-checked lazy creation; PARSER is volatile, so a parser that one thread
			// publishes is seen fully by the others.
			Parser<ListMessage> parser = ListMessage.PARSER;
			if (parser == null) {
				synchronized (ListMessage.class) {
					parser = ListMessage.PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.MessageParser<>(DEFAULT_INSTANCE);
						ListMessage.PARSER = parser;
					}
				}
			}
			return parser;
		}
		case 6: {
			return (byte) 1;
		}
		case 7: {
			return null;
		}
		default: {
			// Any code that maps outside cases 1 to 7 is rejected.
			throw new UnsupportedOperationException();
		}
		}
	}

	/**
	 * Static bridge that lets Builder reach the instance setter.
	 */
	public static void setItemOf(ListMessage message, int index, ConfigItemMessage.ConfigMessageBuilder builder) {
		message.setItem(index, builder);
	}

	public static void setEntryOf(ListMessage message, int index, ItemListMessage.Builder builder) {
		message.setEntry(index, builder);
	}

	/**
	 * Each setter calls copyOnWrite first, so the instance being edited is not shared with a
	 * message that was already built.
	 */
	public static final class Builder extends GeneratedMessageLite.MessageBuilder<ListMessage, Builder> implements MessageLiteOrBuilder {
		public Builder() {
			super(ListMessage.getDefaultInstance());
		}

		public final ConfigItemMessage getItem(int index) {
			return ((ListMessage) this.instance).getItem(index);
		}

		public final ItemListMessage getEntry(int index) {
			return ((ListMessage) this.instance).getEntry(index);
		}

		public final int getItemCount() {
			return ((ListMessage) this.instance).getItemCount();
		}

		public final int getEntryCount() {
			return ((ListMessage) this.instance).getEntryCount();
		}

		/**
		 * The marker parameter only tells this constructor apart and is ignored.
		 */
		public Builder(ValueTypeIndexMap marker) {
			this();
		}

		public final Builder setItem(int index, ConfigItemMessage.ConfigMessageBuilder builder) {
			this.copyOnWrite();
			ListMessage.setItemOf((ListMessage) this.instance, index, builder);
			return this;
		}

		public final Builder setEntry(int index, ItemListMessage.Builder builder) {
			this.copyOnWrite();
			ListMessage.setEntryOf((ListMessage) this.instance, index, builder);
			return this;
		}
	}
}
