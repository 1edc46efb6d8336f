// Stand-in for the mobile ads SDK's JavaScript value types (play-services-ads is not served).
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class ResponseTypes {
    public interface Type {
        Object parse(JSONObject json);
    }

    public static final Type jsonObject = json -> json;
    public static final Type INPUT_STREAM = json -> new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8));
}
