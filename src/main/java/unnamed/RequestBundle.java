package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class RequestBundle extends MediationAdConfiguration {
    /**
     * Adds nothing to MediationAdConfiguration; every argument goes to its constructor in the same order.
     */
    public RequestBundle(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTestRequest, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
    }
}
