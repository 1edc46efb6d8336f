package unnamed;

public final class ProtoTypeSwitchMap {
	public static final int[] SWITCH_MAP = new int[ProtoFieldType.values().length];

	static {
		try {
			SWITCH_MAP[ProtoFieldType.DOUBLE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.FLOAT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.INT64.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.UINT64.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.INT32.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.FIXED64.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.FIXED32.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.BOOL.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.BYTES.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.UINT32.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.SFIXED32.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.SFIXED64.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.SINT32.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.SINT64.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.STRING.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.GROUP.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.MESSAGE.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[ProtoFieldType.ENUM.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
	}
}
