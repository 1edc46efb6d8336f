// Stand-in for a mobile ads SDK ad component (play-services-ads is not served).
package unnamed;

import android.view.View;

public interface AdComponent {
    interface ViewBinder {
        void setView(View view);

        void bind(RequestContext webView, boolean immersive);
    }

    ViewBinder getViewBinder();

    ListenerRegistry getListeners();

    Object getCallback();

    Object getResult();
}
