package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An operation that is executed with a client.
 *
 * @param <A> The client type.
 */
public abstract class TaskApiCall<A extends SignInApi.Client, L> {
    /**
     * Performs the operation that requires this client.
     *
     * @param client The client in use.
     * @param taskCompletionSource The task completion source that will be used
     *  in returning the results of this call.
     */
    public abstract void doExecute(A client, TaskCompletionSource<Void> taskCompletionSource);

    public abstract void release();

    /**
     * Returns the features used in running this call.
     */
    public abstract Feature[] getRequiredFeatures();

    /**
     * Always throws a NullPointerException.
     */
    public final boolean isAvailable() {
        // It is final, so subclasses cannot override it, and no caller can get a return value.
        throw null;
    }

}
