/*
 * A request configuration that is a MediationAdConfiguration under its own type name. It is built
 * from a context, bid response, server and extras bundles, test flag, location, two treatment
 * tags, content rating and watermark.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Adds nothing to MediationAdConfiguration; all ten arguments pass through unchanged and in order.
 */
public class AdRequest2 extends MediationAdConfiguration {
    public AdRequest2(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTestRequest, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
    }
}
