// Stands in for Play-services' GoogleApiClient: connects to the APIs of Google Play services, which must be installed.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    private final Context context;
    private final Map<SignInApi, Object> apis;
    private boolean connected;

    GoogleApiClient(Context context, Map<SignInApi, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    public Context getContext() {
        return context;
    }

    /** Fails with SERVICE_MISSING where Google Play services are not installed. */
    public ConnectionResult blockingConnect() {
        try {
            // Only checks that the Google Play services package is installed, so a disabled or
            // outdated one still succeeds; the real client binds to the service and reports those
            // cases.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            connected = true;
            return new ConnectionResult(ConnectionResult.SUCCESS, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new ConnectionResult(ConnectionResult.SERVICE_MISSING, null);
        }
    }

    /** Forgets the account that was signed in by default. */
    public void clearDefaultAccount() {
        GoogleSignInHelper.getInstance(context).signOut();
    }

    public void disconnect() {
        connected = false;
    }

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }

    public static final class Builder {
        private final Context context;
        private final Map<SignInApi, Object> apis = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(SignInApi api, Object options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis);
        }
    }
}
