package unnamed;

/**
 * The pages of the home screen's tabs.
 */
public class HomeContent {

    /**
     * A page that shows figures of the current list.
     */
    public interface Page {
    }

    /**
     * A page that lists items of the current list.
     */
    public interface Listener {
    }
}
