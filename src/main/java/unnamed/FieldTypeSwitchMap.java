package unnamed;

//
// Maps the ordinals of ProtoFieldType and ProtoJavaType to the case numbers used in switch statements.
//
public final class FieldTypeSwitchMap
{
    public static final int[] FIELD_TYPE_CASES = new int[ProtoFieldType.values().length];
    public static final int[] JAVA_TYPE_CASES;

    static {
        try {
            FIELD_TYPE_CASES[ProtoFieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[ProtoFieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        JAVA_TYPE_CASES = new int[ProtoJavaType.values().length];
        try {
            JAVA_TYPE_CASES[ProtoJavaType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[ProtoJavaType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[ProtoJavaType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[ProtoJavaType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[ProtoJavaType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[ProtoJavaType.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[ProtoJavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[ProtoJavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[ProtoJavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
