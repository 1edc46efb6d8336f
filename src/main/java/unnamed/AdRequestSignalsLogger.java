package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestSignalsLogger implements ResultTransformer {
    public static final ResultTransformer INSTANCE = new AdRequestSignalsLogger();

    @Override
    public final Object apply(Object obj) throws JSONException {
        JSONObject json = (JSONObject) obj;
        Log2.log("Ad request signals:");
        Log2.log(json.toString(2));
        return json;
    }
}
