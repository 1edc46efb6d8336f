/*
 * Builds a server response as a future chain on the given executor. A JSON request is built,
 * passed to the registry's normalize function, and the resulting JSON is parsed into a
 * ServerTransaction together with a SignalsRequest for the client.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;
import com.google.android.gms.internal.ads.zztr;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.StringReader;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ResponseNormalizer {
  
  public final Context context;
  public final zzaxl adConfig;
  public final AdClient signalsClient;
  public final Executor executor;
  
  public ResponseNormalizer(
      Context context, zzaxl adConfig, AdClient client, Executor executor) {
    
    this.context = context;
    this.adConfig = adConfig;
    this.signalsClient = client;
    this.executor = executor;
  }

  public final ListenableFuture<ServerTransaction> fetchResponse() {
    // A fresh function registry is created on each call for this context and ad config.
    FunctionProvider provider = AppComponents.getFunctionRegistry().create(context, adConfig);
    ResponseHandler handler =
        provider.getFunction("google.afma.response.normalize", ResponseTypes.jsonObject, ResponseTypes.jsonObject);
    zztr options = signalsClient.config.options;
    
    // The innermost stage runs first, starting from an immediate future; a failure at any stage
    // fails the returned future and skips the later stages.
    return Futures.transformAsync(
        Futures.transformAsync(
            Futures.transformAsync(Futures.immediateFuture(""), new AdSignalRequestBuilder(this, options), executor),
            (AsyncFunction<JSONObject, Object>) request -> handler.call(request), executor), 
        (AsyncFunction<JSONObject, Object>) 
        response -> 
        Futures.immediateFuture(new ServerTransaction(
            new SignalsRequest(signalsClient), 
            JsonParser.fromReader(new StringReader(response.toString())))),
        executor);
  }
}
