// Stand-in for the mobile ads SDK's JSON helpers (play-services-ads is not served).
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;
import java.io.IOException;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterMapper {
    public static JSONObject readObject(JsonReader reader) throws IOException, JSONException {
        JSONObject json = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            json.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return json;
    }

    static Object readValue(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_OBJECT) return readObject(reader);
        if (token == JsonToken.BEGIN_ARRAY) {
            JSONArray array = new JSONArray();
            reader.beginArray();
            while (reader.hasNext()) array.put(readValue(reader));
            reader.endArray();
            return array;
        }
        if (token == JsonToken.BOOLEAN) return reader.nextBoolean();
        if (token == JsonToken.NUMBER) return reader.nextDouble();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return JSONObject.NULL;
        }
        return reader.nextString();
    }

    public static void writeObject(JsonWriter writer, JSONObject json) throws IOException {
        writer.beginObject();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            writeValue(writer.name(key), json.opt(key));
        }
        writer.endObject();
    }

    static void writeValue(JsonWriter writer, Object value) throws IOException {
        if (value instanceof JSONObject) {
            writeObject(writer, (JSONObject) value);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            writer.beginArray();
            for (int i = 0; i < array.length(); i++) writeValue(writer, array.opt(i));
            writer.endArray();
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value == null || value == JSONObject.NULL) {
            writer.nullValue();
        } else {
            writer.value(value.toString());
        }
    }

    /** Adapter params are a JSON object; each value becomes a string in the bundle. */
    public static Bundle toParams(Object params) {
        Bundle bundle = new Bundle();
        if (params instanceof JSONObject) {
            JSONObject json = (JSONObject) params;
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, json.optString(key));
            }
        }
        return bundle;
    }
}
