// Stand-in for the mobile ads SDK's connection helper (play-services-ads is not served): the body, or the error body of a failed response.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ConnectionStreams {
    public static InputStream getInputStream(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            return connection.getErrorStream();
        }
    }
}
