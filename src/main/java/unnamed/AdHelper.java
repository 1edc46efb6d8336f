/*
 * Builds smart banners on an activity, inserts them into a layout and starts loading their ads.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvedex.android.christmasgifts.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts banners into screens.
 */
public class AdHelper {

    /**
     * Adds a full-width banner to the parent, at the given child index or last when there are
     * fewer children, and starts loading its ad.
     */
    public static AdView createBanner(Activity activity, ViewGroup parent, int index) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(activity.getString(R.string.admobBannerId));
        // The index is clamped to the child count: index 5 with 2 children inserts at 2, the end.
        // The banner spans the parent's width and wraps its height.
        parent.addView(adView, Math.min(index, parent.getChildCount()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.loadAd(AdConfig.getInstance(activity).newAdRequest());
        return adView;
    }
}
