/*
 * Sends HTTP requests through one process-wide Volley RequestQueue. getRequestQueue creates the
 * queue lazily while holding lock, either through GmsAssetNetwork or as a plain queue with a disk
 * cache in the app's cache directory, depending on platform checks and a config flag. Constructing
 * a helper makes sure the queue exists, and fetchFromUrl and performRequest add requests to it and
 * return futures for their results.
 */
package unnamed;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.util.Map;

public final class VolleyRequestHelper {
    
    public static final Object lock = new Object();
    /**
     * Shared by every instance; assigned only inside getRequestQueue while holding lock.
     */
    public static RequestQueue requestQueue;

    static {
        new HelperInitializer();
    }
    
    public VolleyRequestHelper(Context context) {
        Context appContext;
        
        // Uses the application context when there is one, falling back to the given context; the
        // queue built from it is kept for the life of the process.
        if (context.getApplicationContext() != null)
            appContext = context.getApplicationContext();
        else 
            appContext = context;
        
        getRequestQueue(appContext);
    }
    
    public static ListenableFuture<NetworkResponse> fetchFromUrl(String url) {
        // Reads requestQueue without locking or creating it, so a helper must have been
        // constructed, or getRequestQueue called, before this.
        VolleyResponseFuture<NetworkResponse> resultFuture = new VolleyResponseFuture<>();
        requestQueue.add(new ByteGetRequest(url, resultFuture));
        return resultFuture;
    }
    
    public final ListenableFuture<String> performGet(String url, Map<String, String> headers) {
        return performRequest(Request.Method.GET, url, headers, null);
    }
    
    public final ListenableFuture<String> performRequest(int method, String url, Map<String, String> headers, byte[] body) {
        ValueFuture<String> future = new ValueFuture<>();
        UrlLoadErrorHandler errorHandler = new UrlLoadErrorHandler(this, url, future);
        RequestLog networkLogger = new RequestLog(null);
        ByteRequest request = new ByteRequest(this, method, url, future, errorHandler, body, headers, networkLogger);
        
        // Logging happens only when RequestLog is enabled; an AuthFailureError while reading
        // headers or body is logged, and the request is still sent.
        if (RequestLog.isEnabled()) {
            try {
                networkLogger.logRequest(url, "GET", request.getHeaders(), request.getBody());
            } catch (AuthFailureError e) {
                AdLog.debug(e.getMessage());
            }
        }
        
        requestQueue.add(request);
        
        return future;
    }
    
    public static RequestQueue getRequestQueue(Context context) {
        synchronized (lock) {
            // Only the first caller builds the queue; later callers get the same queue whatever
            // context they pass.
            if (requestQueue == null) {
                RequestQueue queue;
                // Config keys are initialised before the flag below is read.
                ConfigKeys.initialize(context);
                boolean useGmsServices = !PlatformChecks.isRestricted() && ConfigManager.getInstance().get(ConfigKeys.GMS_REQUEST_QUEUE_ENABLED).booleanValue();
                
                if (useGmsServices) {
                    queue = GmsAssetNetwork.createRequestQueue(context);
                } else {
                    BasicNetwork network = new BasicNetwork(new HurlStack());
                    File cacheDir = new File(context.getCacheDir(), "volley");
                    queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
                    // A Volley RequestQueue processes no requests until start is called.
                    queue.start();
                }
                
                requestQueue = queue;
            }
            return requestQueue;
        }
    }
}
