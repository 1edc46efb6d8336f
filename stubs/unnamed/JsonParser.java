// Stand-in for the mobile ads SDK's JSON reader (play-services-ads is not served).
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
    public static JSONObject parse(Reader reader) throws IOException, JSONException {
        StringBuilder text = new StringBuilder();
        BufferedReader in = new BufferedReader(reader);
        for (String line; (line = in.readLine()) != null; ) {
            text.append(line).append('\n');
        }
        return new JSONObject(text.toString());
    }

    public static JSONObject fromReader(Reader reader) throws IOException, JSONException {
        return parse(reader);
    }
}
