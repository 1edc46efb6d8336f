/*
 * Exposes four style resource ids from the app's R as constants of this class.
 */
package unnamed;

import com.elvedex.android.christmasgifts.R;

/**
 * Style resource ids, as the app's R holds them.
 */
public final class StyleIds {
    public static final int BetterPickersDialogFragment = R.style.BetterPickersDialogFragment;
    public static final int BetterPickersDialogFragment_Light = R.style.BetterPickersDialogFragment_Light;
    public static final int DateTimeInput = R.style.DateTimeInput;
    public static final int DialogWhite = R.style.DialogWhite;
}
