// Stand-in for the mobile ads SDK's ad view context (play-services-ads is not served).
package unnamed;

import android.content.Context;
import android.view.View;

public final class AdViewContext {
    public final Context context;
    public final View view;
    public final SignalsData signals;

    public AdViewContext(Context context, View view, SignalsData signals) {
        this.context = context;
        this.view = view;
        this.signals = signals;
    }
}
