// Stand-in for the mobile ads SDK's ad response callback (play-services-ads is not served): counts the HTTP code of the last response.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import java.util.regex.Matcher;

public final class FetchCallback implements FutureCallback<Object> {
    public final HttpResponseFetcher fetcher;

    public FetchCallback(HttpResponseFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onSuccess(Object result) {
        HttpResponseFetcher.getEventListener(fetcher).setCount(200);
    }

    @Override
    public void onFailure(Throwable t) {
        Matcher m = HttpResponseFetcher.getErrorPattern().matcher(String.valueOf(t.getMessage()));
        HttpResponseFetcher.getEventListener(fetcher).setCount(m.matches() && m.group(1).matches("\\d{1,9}") ? Integer.parseInt(m.group(1)) : 0);
    }
}
