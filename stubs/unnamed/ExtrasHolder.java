// Stand-in for the mobile ads SDK's timing extras (play-services-ads is not served): the name/value pairs sent with a request.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExtrasHolder {
    final Map<String, String> extras = new ConcurrentHashMap<>();

    public Map<String, String> getExtras() {
        return extras;
    }
}
