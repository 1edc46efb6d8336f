/*
 * KitKat-level helper: attachment is read from View.isAttachedToWindow, available from API 19, and
 * new layout params fill the parent in both directions.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class WindowAttachedHelper extends ApiLevelUtil {

    @Override
    public final boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
