/*
 * Turns an RtbSignalsResult into a JSON object with a "request" part (base URL and signals), a
 * "response" part (body, converted headers, status code and latency) and the config's flags.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class RtbSignalsJsonConverter implements JsonConverter {
    @Override
    public final JSONObject toJson(final Object source) throws JSONException {
        // Any other input type fails here with ClassCastException.
        final RtbSignalsResult result = (RtbSignalsResult) source;
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        final JSONObject jsonObject3 = new JSONObject();
        jsonObject2.put("base_url", result.config.getBaseUrl());
        jsonObject2.put("signals", result.signals);
        // In org.json, putting a null value removes the key, so a null body or signals is left out
        // rather than written as JSON null.
        jsonObject3.put("body", result.response.body);
        jsonObject3.put("headers", AppComponents.getAdUtil().convertHeaders(result.response.headers));
        jsonObject3.put("response_code", result.response.statusCode);
        jsonObject3.put("latency", result.response.latency);
        jsonObject.put("request", jsonObject2);
        jsonObject.put("response", jsonObject3);
        jsonObject.put("flags", result.config.getFlags());
        return jsonObject;
    }
}
