// Stand-in for a mobile ads SDK JavaScript function (not rebuilt).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import org.json.JSONObject;

public interface ResponseHandler {
    ListenableFuture<Object> call(JSONObject input);
}
