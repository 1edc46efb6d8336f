/*
 * Unwraps a JSON reply envelope into an InputStream, throwing MessageException with the reason and
 * code when error_code is nonzero.
 */
package unnamed;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseParser implements ResultTransformer {
    public static final ResultTransformer INSTANCE = new JsonResponseParser();

    @Override
    public final Object apply(Object obj) throws JSONException, MessageException {
        JSONObject json = (JSONObject) obj;
        // Any error code other than 0 (or none) is reported as a failure.
        if (json.optInt("error_code") != 0) {
            throw new MessageException(json.getString("error_reason"), json.optInt("error_code", 0));
        }
        // The response object must be present; getJSONObject throws JSONException otherwise.
        return (InputStream) ResponseTypes.INPUT_STREAM.parse(json.getJSONObject("response"));
    }
}
