// Stand-in for the mobile ads SDK's request dispatcher over its ad repository (play-services-ads is not served).
package unnamed;

import java.util.concurrent.Executor;

public final class vg1<T> {
    public final bv1 repository;
    public final Executor executor;

    public vg1(bv1 repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }
}
