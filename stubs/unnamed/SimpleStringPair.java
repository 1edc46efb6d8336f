// Stands in for the value class StringPair.of makes: two strings, in order.
package unnamed;

public final class SimpleStringPair extends StringPair {
    private final String first;
    private final String second;

    public SimpleStringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String first() {
        return first;
    }

    @Override
    public String second() {
        return second;
    }
}
