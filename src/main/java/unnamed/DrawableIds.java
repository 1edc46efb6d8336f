/*
 * Re-exposes seven drawable resource ids under their own names, each a static final copied from
 * the generated R class. Nothing is computed here: every value is the id fixed at build time.
 */
package unnamed;

import com.elvedex.android.christmasgifts.R;

/**
 * Drawable resource ids, as the app's R holds them.
 */
public final class DrawableIds {
    public static final int ic_action_cancel = R.drawable.ic_action_cancel;
    public static final int ic_christmasgifts = R.drawable.ic_christmasgifts;
    public static final int ic_dialog_feedback = R.drawable.ic_dialog_feedback;
    public static final int ic_discountcalculator = R.drawable.ic_discountcalculator;
    public static final int ic_monicar = R.drawable.ic_monicar;
    public static final int ic_wattson = R.drawable.ic_wattson;
    public static final int missing_file = R.drawable.missing_file;
}
