package unnamed;

import com.google.android.gms.internal.ads.zztr;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSignalRequestBuilder implements SignalRequestFactory {
  public final zztr requestInfo;

  public AdSignalRequestBuilder(ResponseNormalizer client, zztr requestInfo) {
    this.requestInfo = requestInfo;
  }

  @Override
  public final FutureHolder buildSignalRequest(Object responseDataOrException) throws JSONException {
    String responseContent = this.requestInfo.c;
    String uri = this.requestInfo.d;
    JSONObject request_json = new JSONObject();
    JSONObject request = new JSONObject();
    JSONObject response = new JSONObject();
    response.put("headers", new JSONObject());
    response.put("body", responseContent);
    request.put("base_url", "");
    // Field d is parsed as a JSON object and throws JSONException if it is not valid JSON.
    request.put("signals", new JSONObject(uri));
    request_json.put("request", request);
    request_json.put("response", response);
    request_json.put("flags", new JSONObject());
    return ResponseFutures.immediateFuture(request_json);
  }
}
