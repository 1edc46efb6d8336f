// Stand-in for the mobile ads SDK's offline signals module (play-services-ads is not served).
package unnamed;

import android.content.Context;
import android.os.Bundle;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdModule {
    public final Context context;
    public final ListenableFuture<Bundle> signals;
    public final GuardedCounters counters;
    public final DatabaseTaskRunner database;

    public AdModule(Context context, ListenableFuture<Bundle> signals, GuardedCounters counters, DatabaseTaskRunner database) {
        this.context = context;
        this.signals = signals;
        this.counters = counters;
        this.database = database;
    }
}
