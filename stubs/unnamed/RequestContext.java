// Stand-in for the mobile ads SDK's ad web view (play-services-ads is not served).
package unnamed;

import android.view.View;

public interface RequestContext {
    interface Listener {
        void onEvent();
    }

    interface Viewport {
        void setScrollPosition(int x, int y, boolean animate);
    }

    View getView();

    void configure(Object config);

    void finishLoading();

    WebViewController getController();

    Listener getListener();

    Viewport getViewport();
}
