// Stand-in for the mobile ads SDK's holder of a load status (play-services-ads is not served): 0 pending, 1 done, -1 failed.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StatusOwner {
    final AtomicReference<Integer> status = new AtomicReference<>(0);

    public static AtomicReference<Integer> getStatus(StatusOwner owner) {
        return owner.status;
    }
}
