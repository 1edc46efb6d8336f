package unnamed;

/**
 * Describes element with a corresponding textual label.
 */
public interface Labeled {
    /**
     * Returns the label for this labeled element.
     */
    String getLabel();

    /**
     * Returns the priority of this labeled element.
     */
    int getPriority();
}
