/*
 * Adds a banner ad to the gift editor for users who do not own the no-ad purchase, and counts each
 * save or cancel as one action for the app-wide interstitial helper. The banner follows the
 * activity lifecycle: it is paused, resumed and destroyed with it. Each of those calls checks for
 * null because adView stays null when no banner was created.
 */
package com.elvedex.android.christmasgifts.app;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;

import unnamed.AdHelper;
import unnamed.PurchasesManager;
import unnamed.ToolBox;

public class GiftEditorLite extends GiftEditor {
    public ChristmasGiftsApp app;
    public AdView adView;

    @Override
    public void onCancel() {
        // The cancel is counted before the superclass handles it, the same way onSave counts a
        // save.
        app.getInterstitialHelper(this).countAction();
        super.onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must be set here before onSave or onCancel can run, since both dereference app.
        app = (ChristmasGiftsApp) getApplicationContext();

        if (!PurchasesManager.isFullFeaturesNoAdOwnedFor(this)) {
            adView = AdHelper.createBanner(this, findViewById(R.id.container), 0);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) adView.getLayoutParams();
            // The 5dp bottom margin goes on the banner's existing LinearLayout params, so the
            // container it was added to must be a LinearLayout or this cast fails.
            p.setMargins(0, 0, 0, ToolBox.dpToPx(this, 5));
            adView.setLayoutParams(p);
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onSave() {
        app.getInterstitialHelper(this).countAction();
        super.onSave();
    }

}
