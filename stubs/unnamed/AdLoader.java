// Stand-in for the mobile ads SDK's ad loader interface (play-services-ads is not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdLoader<T> {
    ListenableFuture<T> loadAd(ServerTransaction transaction, AdResponseConfig config);

    boolean canLoad(ServerTransaction transaction, AdResponseConfig config);
}
