// Stand-in for the mobile ads SDK's shared state (play-services-ads is not served): application context, exception reports, session and signals.
package unnamed;

import android.content.Context;

public final class NetworkClient {
    Context applicationContext;
    final SessionManager sessionManager = new SessionManager();
    final SignalsProvider signalsProvider = new SignalsProvider();

    public Context getApplicationContext() { return applicationContext; }

    public void reportException(Throwable t, String where) { AdLog.error(where, t); }

    public SessionManager getSessionManager() { return sessionManager; }

    public SignalsProvider getSignalsProvider() { return signalsProvider; }
}
