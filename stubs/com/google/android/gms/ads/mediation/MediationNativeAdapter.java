// Stand-in for the mobile ads SDK's native mediation adapter type (play-services-ads is not served).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
