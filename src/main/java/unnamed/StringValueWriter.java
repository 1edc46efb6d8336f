package unnamed;

/**
 * Listener that, on each event, writes the string given at construction through the event's
 * writeString.
 */
public final class StringValueWriter implements Listener {
    public final String value;

    public StringValueWriter(String value) {
        this.value = value;
    }

    @Override
    public final void onEvent(Event writer) {
        writer.writeString(this.value);
    }
}
