// Stand-in for the mobile ads SDK's URL pinger (play-services-ads is not served): one GET, with the user agent if given.
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SessionClient {
    public final String userAgent;

    public SessionClient(String userAgent) {
        this.userAgent = userAgent;
    }

    public void open(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    AdLog.info("Received non-success response code " + code + " from pinging URL: " + url);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            AdLog.warn("Error while pinging URL: " + url, e);
        }
    }
}
