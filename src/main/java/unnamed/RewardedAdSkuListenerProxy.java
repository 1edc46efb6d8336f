/*
 * Binder client proxy that forwards onSkuDetails to the remote listener identified by the
 * interface descriptor. It writes the SKU's interface and then both strings, in the order the
 * remote side reads them.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdSkuListenerProxy extends ServiceProxy implements RewardedAdSkuListener {
    public RewardedAdSkuListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdSkuListener");
    }

    @Override
    public final void onSkuDetails(RewardedAdSku sku, String string, String string2) {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, sku);
        parcel.writeString(string);
        parcel.writeString(string2);
        // Sent with transaction code 2, and no reply is read.
        this.transact(2, parcel);
    }
}
