/*
 * Task that passes a receiver the wrapped context, the stored client name and the context's
 * package name in one populate call.
 */
package unnamed;

import android.content.Context;

public final class PackageInfoPopulator
implements PackageInfoTask {
    public final Context context;
    public final String clientName;

    public PackageInfoPopulator(Context context, String clientName) {
        this.context = context;
        this.clientName = clientName;
    }

    @Override
    public final void apply(PackageInfoReceiver receiver) {
        receiver.populate(ObjectWrapper.wrap(this.context), this.clientName, this.context.getPackageName());
    }
}
