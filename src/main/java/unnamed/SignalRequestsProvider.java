/*
 * Singleton provider whose get() builds a new TrioHolder on each call from three request
 * constants: will update, did update and failed to update.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class SignalRequestsProvider implements ProviderFactory {
    public static final SignalRequestsProvider instance = new SignalRequestsProvider();

    public static SignalRequestsProvider getInstance() {
        return instance;
    }

    @Override
    public final Object get() {
        TrioHolder trioHolder =
                new TrioHolder(
                        DependencyProvider.REQUEST_WILL_UPDATE_GMS_SIGNALS,
                        DependencyProvider.REQUEST_DID_UPDATE_GMS_SIGNALS,
                        DependencyProvider.REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS);
        // This check cannot fail here, because the holder was just constructed.
        Preconditions.checkNotNull(trioHolder, "Cannot return null from a non-@Nullable @Provides method");
        return trioHolder;
    }
}
