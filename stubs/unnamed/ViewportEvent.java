// Stand-in for the mobile ads SDK's viewport change (play-services-ads is not served).
package unnamed;

import android.graphics.Rect;

public final class ViewportEvent {
    public final Rect rect;

    public ViewportEvent(Rect rect) {
        this.rect = rect;
    }
}
