package unnamed;

import java.util.Map;

public final class ByteGetRequest extends BaseRequest {
    public final ResponseCallback<HttpResult> callback;
    public final RequestLog requestBuilder;

    public ByteGetRequest(String url, ResponseCallback<HttpResult> callback) {
        this(url, null, callback);
    }

    @Override
    public final void deliverResponse(Object obj) {
        HttpResult response = (HttpResult) obj;
        this.requestBuilder.logResponse(response.headers, response.statusCode);
        byte[] data = response.data;
        if (RequestLog.isEnabled() && data != null) {
            this.requestBuilder.logBody(data);
        }
        this.callback.onResponse(response);
    }

    @Override
    public final RequestResult<HttpResult> parseNetworkResponse(HttpResult response) {
        return RequestResult.success(response, CacheHeaderParser.parse(response));
    }

    public ByteGetRequest(String url, Map<String, String> headers, ResponseCallback<HttpResult> callback) {
        super(0, url, new EventForwarder(callback));
        this.callback = callback;
        this.requestBuilder = new RequestLog();
        this.requestBuilder.logRequest(url, "GET", null, null);
    }
}
