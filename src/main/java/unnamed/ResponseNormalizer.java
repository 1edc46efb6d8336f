package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;
import com.google.android.gms.internal.ads.zztr;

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

  public final FutureHolder<AdRequest2> fetchResponse() {
    FunctionProvider provider = AppComponents.getFunctionRegistry().create(context, adConfig);
    ResponseHandler handler =
        provider.getFunction("google.afma.response.normalize", ResponseTypes.jsonObject, ResponseTypes.jsonObject);
    zztr options = signalsClient.config.options;
    
    return ResponseFutures.transform(
        ResponseFutures.transform(
            ResponseFutures.transform(ResponseFutures.immediateFuture(""), new AdSignalRequestBuilder(this, options), executor),
            (SignalRequestFactory<JSONObject, Object>) given0 -> handler.call(given0), executor), 
        (SignalRequestFactory<JSONObject, Object>) 
        response -> 
        ResponseFutures.immediateFuture(new AdRequest2(
            new SignalsRequest(signalsClient), 
            JsonParser.fromReader(new StringReader(response.toString())))),
        executor);
  }
}
