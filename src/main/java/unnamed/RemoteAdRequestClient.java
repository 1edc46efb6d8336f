/*
 * Base for a client that connects to a remote ad request service and delivers an input stream
 * through resultFuture. A failed connection completes the future with an internal error, while a
 * suspended connection is only logged.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzape;

import java.io.InputStream;

public abstract class RemoteAdRequestClient implements BaseGmsClient.ConnectionCallbacks, BaseGmsClient.OnConnectionFailedListener {
	public final SettableListenableFuture<InputStream> resultFuture = new SettableListenableFuture<>();

	/**
	 * Guards isDisposed and the disconnect steps.
	 */
	public final Object lock = new Object();
	public zzape adRequestService;
	public BaseGmsClient connection;
	public boolean isConnecting = false;
	public boolean isDisposed = false;

	@Override
	public void onConnectionSuspended(int cause) {
		AdLog.debug("Cannot connect to remote service, fallback to local instance.");
	}

	@Override
	public void onConnectionFailed(ConnectionResult conn) {
		AdLog.debug("Disconnected from remote ad request service.");
		this.resultFuture.setException(new InternalErrorException(0));
	}

	public final void disconnect() {
		synchronized (this.lock) {
			// Marked as disposed inside the lock, before the connection is closed.
			this.isDisposed = true;
			// connection must already be set when disconnect is called.
			if ((this.connection.isConnected()) || (this.connection.isConnecting())) {
				this.connection.disconnect();
			}
			Binder.flushPendingCommands();
			return;
		}
	}
}
