/*
 * Repeats one menu id from R, the same value MenuIds holds under that name.
 */
package unnamed;

import com.elvedex.android.christmasgifts.R;

/**
 * Menu resource ids, as the app's R holds them.
 */
public final class MenuResources {
    public static final int form_actionbar_activity = R.menu.form_actionbar_activity;
}
