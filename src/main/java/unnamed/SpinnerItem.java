/*
 * A pair of a row id and display text. toString returns the label, so array adapters show the
 * label.
 */
package unnamed;

/**
 * A choice of a spinner or a list of suggestions: the row id and the text shown.
 */
public class SpinnerItem {
    public long id;
    public String label;

    public SpinnerItem(long id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
