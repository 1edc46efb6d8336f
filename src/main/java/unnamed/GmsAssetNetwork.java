/*
 * Volley network that first tries a Play services asset fetch for eligible requests and otherwise
 * falls back to BasicNetwork's HTTP path. createRequestQueue wires it to a HurlStack transport and
 * a disk cache. It also starts the queue, so callers get one that is already running.
 */
package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import java.io.File;
import java.util.regex.Pattern;

public final class GmsAssetNetwork extends BasicNetwork {
    /**
     * Used by the Play services version check and by each GmsAssetFetcher.
     */
    public final Context context;

    public GmsAssetNetwork(Context context, BaseHttpStack transport) {
        super(transport);
        this.context = context;
    }

    /**
     * Builds and starts a queue that uses this network with a 20 MiB disk cache under the app cache
     * directory.
     */
    public static RequestQueue createRequestQueue(Context context) {
        GmsAssetNetwork network = new GmsAssetNetwork(context, new HurlStack());
        // 20 MiB disk cache
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "admob_volley"), 20971520), network);
        // Starting the queue launches its cache and network dispatcher threads.
        queue.start();
        return queue;
    }

    @Override
    public final NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // Only cacheable GET requests are tried through GmsAssetFetcher. The URL must
        // fully match the configured pattern, since Pattern.matches needs a whole-string match,
        // and Play services must be at least version 13400000.
        if (request.shouldCache()) {
            if (request.getMethod() == Request.Method.GET) {
                // The pattern is read from ConfigManager's flags on each request, so a changed
                // flag takes effect for later requests.
                if (Pattern.matches(ConfigManager.getFlags().get(ConfigKeys.gmsAssetUrlPattern), request.getUrl())) {
                    ConfigManager.getClientUtils();
                    if (PlayServicesAvailability.isAtLeastVersion(this.context, 13400000)) {
                        // A new fetcher is created for every eligible request.
                        NetworkResponse response = new GmsAssetFetcher(this.context).fetch(request);
                        // A null result is logged and falls through to the normal network path.
                        if (response != null) {
                            AdLog.info(new StringBuilder(String.valueOf(request.getUrl()).length() + 31).append("Got gmscore asset response: ").append(request.getUrl()).toString());
                            return response;
                        }
                        String valueOf = String.valueOf(request.getUrl());
                        AdLog.info(valueOf.length() != 0 ? "Failed to get gmscore asset response: ".concat(valueOf) : new String("Failed to get gmscore asset response: "));
                    }
                }
            }
        }
        // Reached by non-cacheable or non-GET requests, URLs that do not match, older Play
        // services, and fetches that returned null.
        return super.performRequest(request);
    }
}
