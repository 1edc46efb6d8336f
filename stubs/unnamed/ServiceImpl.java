// Stand-in for a mobile ads SDK service built by its dependency graph (play-services-ads is not served).
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public final class ServiceImpl {
    public final Executor executor;
    public final ServiceConfig config;
    public final Context context;

    public ServiceImpl(Executor executor, ServiceConfig config, Context context) {
        this.executor = executor;
        this.config = config;
        this.context = context;
    }
}
