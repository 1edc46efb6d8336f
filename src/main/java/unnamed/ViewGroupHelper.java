package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public class ViewGroupHelper {

    public static GroupOverlay getOverlay(ViewGroup group) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new GroupOverlayApi18(group);
        } else {
            return GroupOverlayCompat.create(group);
        }
    }

    /**
     * <p>Sets whether layout calls are suppressed on the given group.</p>
     *
     * @param group         The ViewGroup whose layout calls we're suppressing.
     * @param suppress      true to suppress layout calls, false to allow them.
     */
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
           LayoutSuppressionApi18.suppressLayout(group, suppress);
        } else {
           LayoutSuppressionCompat.suppressLayout(group, suppress);
        }
    }
}
