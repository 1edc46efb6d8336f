/*
 * Lookup table from each field type's ordinal to a fixed case number from 1 to 18, so code can
 * switch on field types by int. Each entry is filled in its own try block, so an enum constant
 * missing at run time leaves its slot at 0 instead of failing class setup.
 */
package unnamed;

public final class ProtoTypeSwitchMap {
	/**
	 * Sized by the enum's constant count at run time; any type with no entry keeps 0, which
	 * matches none of the cases.
	 */
	public static final int[] SWITCH_MAP = new int[FieldType.values().length];

	static {
		try {
			SWITCH_MAP[FieldType.DOUBLE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.FLOAT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.INT64.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.UINT64.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.INT32.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.FIXED64.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.FIXED32.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.BOOL.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.BYTES.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.UINT32.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.SFIXED32.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.SFIXED64.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.SINT32.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.SINT64.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.STRING.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.GROUP.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.MESSAGE.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[FieldType.ENUM.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
	}
}
