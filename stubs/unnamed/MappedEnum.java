// Stand-in for a generated protobuf-lite enum whose constants the first commit does not hold: its valueMap finds a constant by its number.
package unnamed;

public enum MappedEnum {
    ;

    public final int number;

    MappedEnum(int number) {
        this.number = number;
    }

    /** The enum's Internal.EnumLiteMap. */
    public interface ValueMap {
        MappedEnum findValueByNumber(int number);
    }

    public static final ValueMap valueMap = number -> {
        for (MappedEnum value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    };
}
