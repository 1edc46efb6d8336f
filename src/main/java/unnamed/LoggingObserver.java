/*
 * Future callback that ignores successful results. It reports each failure's throwable to the
 * network client, tagged with the string given at construction.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class LoggingObserver implements FutureCallback<Object> {
    public final String tag;

    public LoggingObserver(String tag) {
        this.tag = tag;
    }

    @Override // FutureCallback
    public final void onSuccess(Object result) {
    }

    @Override // FutureCallback
    public final void onFailure(Throwable throwable) {
        AppComponents.getNetworkClient().reportException(throwable, this.tag);
    }
}
