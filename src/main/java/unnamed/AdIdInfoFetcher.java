/*
 * Looks up advertising ID info on whatever thread runs it and hands the outcome to a settable
 * future. On success the future holds the info; on any of the four caught failure types it holds
 * the exception, which is also logged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AdIdInfoFetcher implements Runnable {

    public final Context context;

    public final SettableListenableFuture future;

    public AdIdInfoFetcher(AppInfoLoader requester, Context context, SettableListenableFuture future) {
        this.context = context;
        this.future = future;
    }

    @Override
    public final void run() {
        try {
            this.future.set(AppInfoClient.getAdvertisingInfo(this.context));
        } catch (IOException | IllegalStateException | AdIdLookupException | AdIdServiceException e) {
            // The exception is set on the future so anyone waiting on it is released with the
            // failure and not left blocked.
            this.future.setException(e);
            AdLog.error("Exception while getting advertising Id info", e);
        }
    }
}
