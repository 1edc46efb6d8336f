/*
 * Parses one JSON object from a stream, keeps it whole, and exposes three ad fields read from it.
 * Writing emits the kept object, not the extracted fields, so keys this class never reads survive
 * a round trip.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdContent implements JsonWritable {
    public final JSONObject json;
    public final String html;
    public final String baseUrl;
    public final JSONObject adJson;

    public AdContent(JsonReader reader) throws IOException, JSONException {
        this.json = AdapterMapper.readObject(reader);
        // Passing null as the fallback makes an absent key give null, not an empty string.
        this.html = this.json.optString("ad_html", null);
        this.baseUrl = this.json.optString("ad_base_url", null);
        this.adJson = this.json.optJSONObject("ad_json");
    }

    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        AdapterMapper.writeObject(writer, this.json);
    }
}
