// Stand-in for the mobile ads SDK's to-JSON converter interface (play-services-ads is not served).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {
    JSONObject toJson(Object source) throws JSONException;
}
