package unnamed;

public abstract class StringPair {
    /**
     * Always returns a SimpleStringPair built from both arguments in order.
     */
    public static StringPair of(String str, String str2) {
        return new SimpleStringPair(str, str2);
    }

    public abstract String first();

    public abstract String second();
}
