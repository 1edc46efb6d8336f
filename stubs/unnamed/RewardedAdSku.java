// Stand-in for the mobile ads SDK's rewarded SKU binder interface (play-services-ads is not served).
package unnamed;

import android.os.IInterface;

public interface RewardedAdSku extends IInterface {
}
