// Stand-in for the mobile ads SDK's tracked-items consumer (play-services-ads is not served).
package unnamed;

import java.util.HashSet;

public interface ItemSetConsumer {
    void replaceItems(HashSet<TrackedItem> items);
}
