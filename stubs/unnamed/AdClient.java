// Stand-in for the mobile ads SDK's request targeting (play-services-ads is not served): request parcel, options and settings of one ad request.
package unnamed;

import android.os.Bundle;
import com.google.android.gms.internal.ads.zztr;
import com.google.android.gms.internal.ads.zztx;
import com.google.android.gms.internal.ads.zzyj;

public final class AdClient {
    public static final class Config {
        public final zztr options;

        public Config(zztr options) {
            this.options = options;
        }
    }

    public final zztx requestParcel;
    public final Object adConfig;
    public final Bundle extras;
    public final Config config;
    public final zzyj settings;

    public AdClient(zztx requestParcel, Object adConfig, Bundle extras, zztr options, zzyj settings) {
        this.requestParcel = requestParcel;
        this.adConfig = adConfig;
        this.extras = extras;
        this.config = new Config(options);
        this.settings = settings;
    }
}
