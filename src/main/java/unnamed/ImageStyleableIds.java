/*
 * Copies the BitmapImageView attribute array and its biv_circular index from R into constants in
 * this package.
 */
package unnamed;

import com.elvedex.android.christmasgifts.R;

/**
 * Attribute set of BitmapImageView and its index, as the app's R holds them.
 */
public final class ImageStyleableIds {
    public static final int[] BitmapImageView = R.styleable.BitmapImageView;
    public static final int BitmapImageView_biv_circular = R.styleable.BitmapImageView_biv_circular;
}
