// Stand-in for the mobile ads SDK's signal sources and senders (play-services-ads is not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalsSink<T> {
    ListenableFuture<T> collect(T into);

    ListenableFuture<Object> submit(Object signals);
}
