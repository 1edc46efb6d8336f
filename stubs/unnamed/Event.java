// Stands in for the event a Listener is given: StringValueWriter writes its string to it.
package unnamed;

public interface Event {
    void writeString(String value);
}
