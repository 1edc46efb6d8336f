// Stand-in for the mobile ads SDK's signals client (play-services-ads is not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SignalClient {
    public interface Delegate {
        ListenableFuture<Object> process(Object signals);
    }

    public final Delegate delegate;

    public SignalClient(Delegate delegate) {
        this.delegate = delegate;
    }

    public Delegate getDelegate() {
        return delegate;
    }
}
