// Stand-in for the mobile ads SDK's network logger (play-services-ads is not served): logs requests and responses while the flag is on.
package unnamed;

import java.util.Map;

public final class RequestLog implements StringCallback {
    public final String tag;

    public RequestLog() {
        this(null);
    }

    public RequestLog(String tag) {
        this.tag = tag == null ? "network" : tag;
    }

    public static boolean isEnabled() {
        return ConfigManager.getFlags().get(ConfigKeys.NETWORK_LOGGING_ENABLED);
    }

    public void logRequest(String url, String method, Map<String, String> headers, byte[] body) {
        if (isEnabled()) AdLog.debug(tag + " request " + method + " " + url + " headers=" + headers + (body == null ? "" : " body=" + body.length + " bytes"));
    }

    public void logResponse(Map<String, String> headers, int statusCode) {
        if (isEnabled()) AdLog.debug(tag + " response " + statusCode + " headers=" + headers);
    }

    public void logBody(byte[] body) {
        if (isEnabled()) AdLog.debug(tag + " body " + body.length + " bytes");
    }

    @Override
    public void onValue(String body) {
        if (isEnabled()) AdLog.debug(tag + " body " + body);
    }
}
