// Stand-in for the mobile ads SDK's bidding signals and response (play-services-ads is not served).
package unnamed;

import java.util.Map;
import org.json.JSONObject;

public final class RtbSignalsResult {
    public static final class Config {
        final String baseUrl;
        final JSONObject flags;

        public Config(String baseUrl, JSONObject flags) {
            this.baseUrl = baseUrl;
            this.flags = flags;
        }

        public String getBaseUrl() { return baseUrl; }

        public JSONObject getFlags() { return flags; }
    }

    public static final class Response {
        public final String body;
        public final Map<String, String> headers;
        public final int statusCode;
        public final long latency;

        public Response(String body, Map<String, String> headers, int statusCode, long latency) {
            this.body = body;
            this.headers = headers;
            this.statusCode = statusCode;
            this.latency = latency;
        }
    }

    public final Config config;
    public final JSONObject signals;
    public final Response response;

    public RtbSignalsResult(Config config, JSONObject signals, Response response) {
        this.config = config;
        this.signals = signals;
        this.response = response;
    }
}
