// Stand-in for the mobile ads SDK's native ad parameters (play-services-ads is not served).
package unnamed;

import android.view.View;
import java.util.concurrent.Callable;

public final class NativeAdParams {
    public final View view;
    public final Object unused;
    public final Callable<Object> videoController;
    public final String templateId;

    public NativeAdParams(View view, Object unused, Callable<Object> videoController, String templateId) {
        this.view = view;
        this.unused = unused;
        this.videoController = videoController;
        this.templateId = templateId;
    }
}
