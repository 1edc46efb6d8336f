// Stand-in for a mobile ads SDK service built by its dependency graph (play-services-ads is not served).
package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzaxl;
import java.util.concurrent.Executor;

public final class ContextExecutorService {
    public final Context context;
    public final zzaxl version;
    public final ConfigProvider config;
    public final Executor executor;

    public ContextExecutorService(Context context, zzaxl version, ConfigProvider config, Executor executor) {
        this.context = context;
        this.version = version;
        this.config = config;
        this.executor = executor;
    }
}
