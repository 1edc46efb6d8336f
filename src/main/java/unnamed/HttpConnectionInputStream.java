/*
 * Wraps the connection's input stream so that closing the stream also disconnects the connection.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

public final class HttpConnectionInputStream extends FilterInputStream {
    public final HttpURLConnection connection;

    public HttpConnectionInputStream(HttpURLConnection connection) {
        super(ConnectionStreams.getInputStream(connection));
        this.connection = connection;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // Runs after the stream closes; if super.close throws, the disconnect is skipped.
        this.connection.disconnect();
    }
}
