// Stand-in for a mobile ads SDK client component (play-services-ads is not served).
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public final class ClientComponent {
    public final Context context;
    public final Executor executor;
    public final WallClock wallClock;
    public final MonotonicClock monotonicClock;
    public final ClientConfig config;

    public ClientComponent(Context context, Executor executor, WallClock wallClock, MonotonicClock monotonicClock, ClientConfig config) {
        this.context = context;
        this.executor = executor;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
    }
}
