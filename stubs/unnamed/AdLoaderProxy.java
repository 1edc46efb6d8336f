// Stand-in for the mobile ads SDK's bidding adapter (play-services-ads is not served).
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdLoaderProxy {
    void setRequestOptions(Object format);

    void loadAdFromRequest(Object size, String adUnitId, Object adConfig, IObjectWrapper context, LoadCallbackAdapter callback,
            RemoteAdListener listener, Bundle extras) throws RemoteException;

    Object getVideoController() throws RemoteException;
}
