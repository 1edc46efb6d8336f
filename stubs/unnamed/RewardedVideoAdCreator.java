// Stand-in for the mobile ads SDK's rewarded video creator binder interface (play-services-ads is not served).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface RewardedVideoAdCreator extends IInterface {
    IBinder createRewardedVideoAd(IObjectWrapper context, RemoteAdapterCreator adapterCreator, int version);
}
