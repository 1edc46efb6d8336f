/*
 * Callback that receives either a parsed JSON response or an error message.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseListener {
    public void onJsonReceived(JSONObject response);
    public void onError(String error);
}
