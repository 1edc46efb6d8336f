// Stand-in for a generated protobuf-lite enum whose constants the first commit does not hold: forNumber finds a constant by its number.
package unnamed;

public enum CodeType {
    ;

    public final int number;

    CodeType(int number) {
        this.number = number;
    }

    public static CodeType forNumber(int number) {
        for (CodeType value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
