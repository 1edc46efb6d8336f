/*
 * Builds a fixed-shape JSON object from two string fields of requestInfo and returns it as an
 * already-completed future. The object has a "request" part holding an empty base_url and the
 * signals parsed from field d, a "response" part holding empty headers and field c as body, and
 * empty "flags". The input passed to apply and the constructor's client are never read.
 */
package unnamed;

import com.google.android.gms.internal.ads.zztr;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdSignalRequestBuilder implements AsyncFunction {
  public final zztr requestInfo;

  public AdSignalRequestBuilder(ResponseNormalizer client, zztr requestInfo) {
    this.requestInfo = requestInfo;
  }

  @Override
  public final ListenableFuture apply(Object responseDataOrException) throws JSONException {
    String responseContent = this.requestInfo.c;
    String signalsJson = this.requestInfo.d;
    JSONObject request_json = new JSONObject();
    JSONObject request = new JSONObject();
    JSONObject response = new JSONObject();
    response.put("headers", new JSONObject());
    response.put("body", responseContent);
    request.put("base_url", "");
    // Parsing field d here throws JSONException straight out of apply when it is not valid JSON
    // object text, instead of returning a failed future.
    request.put("signals", new JSONObject(signalsJson));
    request_json.put("request", request);
    request_json.put("response", response);
    request_json.put("flags", new JSONObject());
    return Futures.immediateFuture(request_json);
  }
}
