/*
 * Pairs a JSON object with its Metadata in final fields; the static getters return either field of
 * a given envelope.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonEnvelope {
	public final JSONObject json;
	public final Metadata metadata;

	public JsonEnvelope(JSONObject json, Metadata metadata) {
		this.json = json;
		this.metadata = metadata;
	}

	public static Metadata getMetadata(JsonEnvelope env){
		return env.metadata;
	}
	public static JSONObject getJson(JsonEnvelope env){
		return env.json;
	}
}
