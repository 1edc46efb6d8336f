// Stand-in for the mobile ads SDK's ad response timeout step (play-services-ads is not served): the timeout fails the request with a plain message.
package unnamed;

import com.google.common.base.Function;
import java.util.concurrent.TimeoutException;

public final class TimeoutExceptionMapper implements Function<TimeoutException, ServerTransaction> {
    public static final TimeoutExceptionMapper INSTANCE = new TimeoutExceptionMapper();

    @Override
    public ServerTransaction apply(TimeoutException e) {
        throw new IllegalStateException("Timed out waiting for ad response.", e);
    }
}
