package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Adds nothing to AdRequestBase; all ten arguments pass through unchanged and in order.
 */
public class AdRequest2 extends AdRequestBase {
    public AdRequest2(Context context, String str, Bundle bundle, Bundle bundle2, boolean z, Location location, int i, int i2, String str2, String str3) {
        super(context, str, bundle, bundle2, z, location, i, i2, str2, str3);
    }
}
