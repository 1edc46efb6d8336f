/*
 * Binder client proxy for a remote creator. createRewardedVideoAd writes the object wrapper, the
 * adapter creator and the version in order, sends transaction code 1, and returns the binder read
 * from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class RewardedVideoAdCreatorProxy extends ServiceProxy implements RewardedVideoAdCreator {
    public RewardedVideoAdCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdCreator");
    }

    @Override
    public final IBinder createRewardedVideoAd(IObjectWrapper objectWrapper, RemoteAdapterCreator adapterCreator, int version) {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, objectWrapper);
        ParcelHelper.writeStrongInterface(parcel, adapterCreator);
        parcel.writeInt(version);
        Parcel parcel2 = this.transactForReply(1, parcel);
        IBinder iBinder = parcel2.readStrongBinder();
        // The reply parcel is recycled after the binder is read, and the returned binder does not
        // depend on the parcel.
        parcel2.recycle();
        return iBinder;
    }
}
