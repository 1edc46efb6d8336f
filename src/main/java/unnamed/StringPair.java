/*
 * Abstract pair of two strings, built through of as a SimpleStringPair.
 */
package unnamed;

public abstract class StringPair {
    public static StringPair of(String first, String second) {
        return new SimpleStringPair(first, second);
    }

    public abstract String first();

    public abstract String second();
}
