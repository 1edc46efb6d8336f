/*
 * Background task that builds a SessionClient from a key and opens the named session on it when
 * executed.
 */
package unnamed;

import android.content.Context;

public final class ClientSessionTask extends BackgroundTask {

    public final String sessionName;
    public final SessionClient client;

    public ClientSessionTask(Context context, String cryptoName, String sessionName) {
        // Looks up the key for cryptoName first, then uses the two-string constructor.
        this(sessionName, AppComponents.getAdUtil().getKey(context, cryptoName));
    }

    public ClientSessionTask(String sessionName, String key) {
        this.client = new SessionClient(key);
        this.sessionName = sessionName;
    }

    @Override
    public void execute() {
        client.open(sessionName);
    }
}
