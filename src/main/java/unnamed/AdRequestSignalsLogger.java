/*
 * Logs a JSON object of ad request signals, pretty-printed, and passes the same object through
 * unchanged so it can sit inside a transform chain.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestSignalsLogger implements ResultTransformer {
    public static final ResultTransformer INSTANCE = new AdRequestSignalsLogger();

    @Override
    public final Object apply(Object obj) throws JSONException {
        // The input must be a JSONObject, otherwise the cast throws ClassCastException;
        // toString(2) indents by two spaces and may throw JSONException, which the throws clause
        // declares.
        JSONObject json = (JSONObject) obj;
        AdLog.info("Ad request signals:");
        AdLog.info(json.toString(2));
        return json;
    }
}
