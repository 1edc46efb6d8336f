// Stand-in for a mobile ads SDK native ad (play-services-ads is not served).
package unnamed;

import android.view.View;

public interface NativeAdResult {
    interface ViewBinder {
        void bindView(View view);
    }

    ViewBinder getViewBinder();

    Object getResult();

    Object getNativeView();
}
