package unnamed;

import android.content.Context;

/**
 * Passes the wrapped context, the client name and the context's own package name to the receiver.
 */
public final class PackageInfoPopulator
implements PackageInfoTask {
    public final Context context;
    public final String clientName;

    public PackageInfoPopulator(Context context, String string) {
        this.context = context;
        this.clientName = string;
    }

    @Override
    public final void apply(PackageInfoReceiver receiver) {
        Context context = this.context;
        String string = this.clientName;
        receiver.populate(ObjectWrapper.wrap(context), string, context.getPackageName());
    }
}
