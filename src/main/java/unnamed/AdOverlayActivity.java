/*
 * Overlay controller whose onCreate always logs an error, sets its state to 3 and finishes the
 * host activity without showing anything.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class AdOverlayActivity extends AdOverlayBase {

    public AdOverlayActivity(Activity activity) {
        super(activity);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AdLog.error("AdOverlayParcel is null or does not contain valid overlay type.");
        overlayState = 3;
        activity.finish();
    }

}
