/*
 * Callbacks that a rewarded video mediation adapter reports to, one for each stage from load
 * through video playback, reward and close, and each one names the adapter that raised it. A
 * separate hook saves state into a bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;

public abstract interface RewardedVideoListener {
	public abstract void onAdLoaded(MediationRewardedVideoAdAdapter adapter);

	public abstract void onAdOpened(MediationRewardedVideoAdAdapter adapter);

	public abstract void onVideoStarted(MediationRewardedVideoAdAdapter adapter);

	public abstract void onAdClosed(MediationRewardedVideoAdAdapter adapter);

	public abstract void onRewarded(MediationRewardedVideoAdAdapter adapter, Labeled reward);

	public abstract void onAdLeftApplication(MediationRewardedVideoAdAdapter adapter);

	public abstract void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode);

	public abstract void onVideoCompleted(MediationRewardedVideoAdAdapter adapter);

	public abstract void onAdStarted(MediationRewardedVideoAdAdapter adapter);

	void onSaveState(Bundle state);
}
