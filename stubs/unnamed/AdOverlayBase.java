// Stand-in for the mobile ads SDK's ad overlay base (play-services-ads is not served): the activity it runs in and its state.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public abstract class AdOverlayBase {
    public final Activity activity;
    public int overlayState;

    public AdOverlayBase(Activity activity) {
        this.activity = activity;
    }

    public abstract void onCreate(Bundle savedInstanceState);
}
