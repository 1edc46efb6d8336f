// Stands in for Play-services' Api: an API of Google Play services, named, with the builder of its client.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.List;

public final class SignInApi {
    public final String name;
    public final ClientBuilder<?, ?> clientBuilder;

    /**
     * Takes no client key, unlike Play services' Api, whose constructor also takes a ClientKey.
     */
    public SignInApi(String name, ClientBuilder<?, ?> clientBuilder) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    public abstract static class ClientBuilder<C extends Client, O> {
        public abstract C buildClient(Context context, Looper looper, ClientSettings settings, O options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener);

        /** The scopes the options stand for without naming them: none, unless the builder says otherwise. */
        public List<Scope> getImpliedScopes(O options) {
            return Collections.emptyList();
        }
    }

    public interface Client {
    }

    public interface Options {
        interface NoOptions extends Options {
        }
    }
}
