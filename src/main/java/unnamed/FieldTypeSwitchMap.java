/*
 * Both arrays are filled once, during class initialization, with each enum constant's ordinal used
 * as the index and a case number starting at 1 as the value. Entries that are never assigned stay
 * 0. Each assignment sits in its own try block catching NoSuchFieldError. A constant missing from
 * the enum at run time therefore leaves its slot at 0 rather than failing the class
 * initialization. For example, looking up FIELD_TYPE_CASES[FieldType.STRING.ordinal()] yields 11
 * whatever STRING's ordinal is.
 */
package unnamed;

//
// Maps the ordinals of FieldType and JavaType to the case numbers used in switch statements.
//
public final class FieldTypeSwitchMap
{
    /**
     * Sized from FieldType.values(), so any FieldType ordinal is a valid index. The eighteen
     * constants listed below receive cases 1 through 18.
     */
    public static final int[] FIELD_TYPE_CASES = new int[FieldType.values().length];
    /**
     * Assigned at the end of the FieldType block in the static initializer, not at declaration.
     */
    public static final int[] JAVA_TYPE_CASES;

    static {
        try {
            FIELD_TYPE_CASES[FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_CASES[FieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Same scheme for JavaType, where the nine constants listed receive cases 1 through 9.
        JAVA_TYPE_CASES = new int[JavaType.values().length];
        try {
            JAVA_TYPE_CASES[JavaType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[JavaType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[JavaType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[JavaType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[JavaType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[JavaType.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[JavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[JavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            JAVA_TYPE_CASES[JavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
