// Stand-in for the mobile ads SDK's rewarded SKU listener binder interface (play-services-ads is not served).
package unnamed;

import android.os.IInterface;

public interface RewardedAdSkuListener extends IInterface {
    void onSkuDetails(RewardedAdSku sku, String first, String second);
}
