package unnamed;

/**
 * Single action with no arguments and no result.
 */
public interface Callback {
    /**
     * Defines the call to perform
     */
    void run();
}
