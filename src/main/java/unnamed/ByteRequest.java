package unnamed;

import java.util.Map;

public final class ByteRequest extends BaseRequest {
    public final byte[] body;
    public final Map headers;
    public final ValueListener listener;

    public ByteRequest(VolleyRequestHelper helper, int method, String url, SuccessListener success, EventListener failure, byte[] body, Map headers, ValueListener listener) {
        super(method, url, success, failure);

        this.body = body;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers == null ? super.getHeaders() : headers;
    }

    @Override
    public final void deliverString(String response) {
        this.listener.onValue(response);
        super.deliverString(response);
    }

    @Override
    public final byte[] getBody() {
        return body == null ? super.getBody() : body;
    }

    @Override
    public final void deliverResponse(Object response) {
        deliverString((String) response);
    }
}
