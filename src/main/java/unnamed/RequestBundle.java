package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class RequestBundle extends AdRequestBase {
    /**
     * Adds nothing to AdRequestBase; every argument goes to its constructor in the same order.
     */
    public RequestBundle(Context context, String data, Bundle dataBundle, Bundle extras, boolean enabled, Location location, int firstOption, int secondOption, String firstText, String secondText) {
        super(context, data, dataBundle, extras, enabled, location, firstOption, secondOption, firstText, secondText);
    }
}
