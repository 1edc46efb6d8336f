// Stand-in for the mobile ads SDK's web view settings hook (play-services-ads is not served).
package unnamed;

import com.google.android.gms.internal.ads.zzyj;

public interface WebViewController {
    void applySettings(zzyj settings);
}
