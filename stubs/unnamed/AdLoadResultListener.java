// Stand-in for the mobile ads SDK's step that hands on a banner once its content loaded (play-services-ads is not served).
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdLoadResultListener implements AsyncFunction<Object, AdRenderer> {
    public final AdInstance instance;

    public AdLoadResultListener(AdInstance instance) {
        this.instance = instance;
    }

    @Override
    public ListenableFuture<AdRenderer> apply(Object loaded) {
        return Futures.immediateFuture(new AdRenderer(instance));
    }
}
