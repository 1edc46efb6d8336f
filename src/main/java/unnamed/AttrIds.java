/*
 * Copies R.attr.DateTimeInputStyle into a constant of its own.
 */
package unnamed;

import com.elvedex.android.christmasgifts.R;

/**
 * Theme attribute ids, as the app's R holds them.
 */
public final class AttrIds {
    public static final int DateTimeInputStyle = R.attr.DateTimeInputStyle;
}
