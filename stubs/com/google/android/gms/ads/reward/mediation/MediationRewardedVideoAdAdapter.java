// Stand-in for the mobile ads SDK's rewarded-video mediation adapter type (play-services-ads is not served).
package com.google.android.gms.ads.reward.mediation;

public interface MediationRewardedVideoAdAdapter {
}
