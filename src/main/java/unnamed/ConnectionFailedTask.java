/*
 * Reports failure by passing the stored connection callbacks a ConnectionResult with code
 * API_UNAVAILABLE and no resolution; the resolution callback goes to TaskBase.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailedTask extends TaskBase {
    public final BaseGmsClient.ConnectionCallbacks callback;

    public ConnectionFailedTask(ClientBuilder clientBuilder, ClientTaskCallback resolution, BaseGmsClient.ConnectionCallbacks callback) {
        super(resolution);
        this.callback = callback;
    }

    @Override
    public final void notifyFailure() {
        callback.onConnectionFailed(new ConnectionResult(ConnectionResult.API_UNAVAILABLE, null));
    }
}
