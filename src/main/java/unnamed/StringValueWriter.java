package unnamed;

/**
 * Writes the same fixed string on every event it receives.
 */
public final class StringValueWriter implements Listener {
    public final String value;

    public StringValueWriter(String str) {
        this.value = str;
    }

    @Override
    public final void onEvent(Event writer) {
        writer.writeString(this.value);
    }
}
