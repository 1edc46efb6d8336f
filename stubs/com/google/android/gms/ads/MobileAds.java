// Stands in for Play-services ads' MobileAds (the ads SDK entry point): no ad network is reached and no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** The error code of a request that the network answered with no ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    /** There is no ad network to set up: the app id is not needed. */
    public static void initialize(Context context, String applicationId) {
    }
}
