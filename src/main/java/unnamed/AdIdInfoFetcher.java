package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AdIdInfoFetcher implements Runnable {

    public final Context context;

    public final SettableListenableFuture future;

    public AdIdInfoFetcher(AdIdInfoRequester requester, Context context, SettableListenableFuture future) {
        this.context = context;
        this.future = future;
    }

    @Override
    public final void run() {
        // Completes the future with either the info or the caught exception; any other exception
        // type propagates and leaves the future unset.
        try {
            this.future.set(AdInfoClient.getAdvertisingInfo(this.context));
        } catch (IOException | IllegalStateException | NotAvailableException | RepairableException e) {
            this.future.setException(e);
            Log2.e("Exception while getting advertising Id info", e);
        }
    }
}
