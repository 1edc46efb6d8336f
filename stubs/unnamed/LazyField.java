// Stand-in for protobuf-lite's LazyField: a message-set value held as a LazyValueHolder.
package unnamed;

public class LazyField extends LazyValueHolder {
    public final MessageView getValue() {
        return value;
    }

    /** Lite code reads a lazy field only through its holder; a map entry cannot hand out the value. */
    public static void valueUnreadable() {
        throw new UnsupportedOperationException("A lazy field's value is read through its LazyField.");
    }
}
