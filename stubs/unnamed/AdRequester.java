// Stand-in for the mobile ads SDK's mediation adapter (play-services-ads is not served).
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import com.google.android.gms.internal.ads.zzua;

public interface AdRequester extends VideoSource {
    void loadAd(Context context, zzua size, Object requestParcel, String serverParams, AdapterCallback callback);

    void loadAdWithParams(Context context, zzua size, Object requestParcel, String serverParams, Bundle adapterParams, AdapterCallback callback);

    View getView();
}
