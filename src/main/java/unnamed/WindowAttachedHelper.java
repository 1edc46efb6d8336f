package unnamed;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

/**
 * View.isAttachedToWindow exists from API 19.
 */
@TargetApi(19) 
public class WindowAttachedHelper extends ApiLevelUtil {

    @Override
    public final boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        return new ViewGroup.LayoutParams(-1, -1);
    }
}
