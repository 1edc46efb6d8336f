// Stand-in for the mobile ads SDK's request dispatcher over its ad repository (play-services-ads is not served).
package unnamed;

import java.util.concurrent.Executor;

public final class RequestDispatcher<T> {
    public final AdRepository repository;
    public final Executor executor;

    public RequestDispatcher(AdRepository repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }
}
