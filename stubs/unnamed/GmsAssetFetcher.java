// Stand-in for the Play services asset service the mobile ads SDK asks first (not rebuilt): it serves no asset, so requests go to the network.
package unnamed;

import android.content.Context;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

public final class GmsAssetFetcher {
    public final Context context;

    public GmsAssetFetcher(Context context) {
        this.context = context;
    }

    public NetworkResponse fetch(Request<?> request) {
        return null;
    }
}
