package unnamed;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

public final class GmsAssetHttpStack extends HttpNetwork {
    public final Context context;

    public GmsAssetHttpStack(Context context, HttpTransport transport) {
        super(transport);
        this.context = context;
    }

    /**
     * Builds and starts a queue that uses this stack with a 20 MiB disk cache under the app cache
     * directory.
     */
    public static NetworkRequestQueue createRequestQueue(Context context) {
        GmsAssetHttpStack stack = new GmsAssetHttpStack(context, new UrlConnectionTransport());
        // 20 MiB disk cache
        NetworkRequestQueue queue = new NetworkRequestQueue(new DiskCache(new File(context.getCacheDir(), "admob_volley"), 20971520), stack);
        queue.start();
        return queue;
    }

    @Override
    public final NetworkResult performRequest(NetworkRequest<?> request) {
        // Only cacheable requests with method 0 are tried through GmsAssetFetcher. The URL must
        // fully match the configured pattern, since Pattern.matches needs a whole-string match,
        // and Play services must be at least version 13400000.
        if (request.shouldCache()) {
            if (request.getMethod() == 0) {
                if (Pattern.matches(AdsConfig.flags().get(AdsFlagDefinitions.gmsAssetUrlPattern), request.getUrl())) {
                    AdsConfig.client();
                    if (PlayServicesAvailability.isAtLeastVersion(this.context, 13400000)) {
                        NetworkResult response = new GmsAssetFetcher(this.context).fetch(request);
                        // A null result is logged and falls through to the normal network path.
                        if (response != null) {
                            AdLogger.log(new StringBuilder(String.valueOf(request.getUrl()).length() + 31).append("Got gmscore asset response: ").append(request.getUrl()).toString());
                            return response;
                        }
                        String valueOf = String.valueOf(request.getUrl());
                        AdLogger.log(valueOf.length() != 0 ? "Failed to get gmscore asset response: ".concat(valueOf) : new String("Failed to get gmscore asset response: "));
                    }
                }
            }
        }
        return super.performRequest(request);
    }
}
