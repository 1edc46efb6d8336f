// Stand-in for the mobile ads SDK's JavaScript engine host (not rebuilt): it has no engine, so every function fails.
package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzaxl;
import com.google.common.util.concurrent.Futures;

public final class FunctionRegistry {
    public FunctionProvider create(Context context, zzaxl version) {
        return (name, input, output) -> json -> Futures.immediateFailedFuture(
                new UnsupportedOperationException("No JavaScript engine to run " + name));
    }
}
