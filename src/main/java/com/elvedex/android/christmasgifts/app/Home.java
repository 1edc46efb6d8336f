/*
 * Free-tier home screen. It gates paid actions behind purchase state, shows banner and
 * interstitial ads unless the no-ad purchase is owned, and offers a one-time promotion dialog
 * after a successful password check. purchasesManager answers isAdFree and isFullVersion, so it is
 * created in onCreate before the ad check. Actions the user does not own are redirected to an
 * upgrade prompt, and free users are pinned to list id 1. The acquire dialog fragment is found
 * again by its tag after recreation, and billing callbacks feed purchase changes back into it and
 * may restart the app.
 */
package com.elvedex.android.christmasgifts.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;

import java.util.Calendar;
import java.util.List;

import unnamed.AcquireDialogFragment;
import unnamed.AdConfig;
import unnamed.AdHelper;
import unnamed.AppLog;
import unnamed.AppPreferences;
import unnamed.DialogHelper;
import unnamed.HomeActivity;
import unnamed.NetworkUtils;
import unnamed.PasswordCheckDialogFragment;
import unnamed.ProFeatureFragment;
import unnamed.PurchasesManager;
import unnamed.ResultProvider;
import unnamed.TimeUtils;
import unnamed.UpgradePrompts;
import unnamed.ViewState;

/**
 * Light version of the Home screen
 */
public class Home extends HomeActivity implements PasswordCheckDialogFragment.PasswordCheckListener, ResultProvider, ViewState.Listener {
    public ChristmasGiftsApp app;
    public MenuItem promoMenuItem;
    public PurchasesManager purchasesManager;

    public AdView adView;

    public ViewState viewState;
    public AcquireDialogFragment acquireDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = getChristmasApp();

        viewState = new ViewState(this, this);

        // This must exist before isAdFree is called just below, because isAdFree and isFullVersion
        // both read it.
        purchasesManager = new PurchasesManager(this);

        if (!isAdFree()) {
            AppLog.debug("HomeLite", "Advertisement enabled !");

            app.getInterstitialHelper(this);
            AdConfig.testAds = false;
            // The banner is attached to the container's parent rather than to the container
            // itself.
            adView = AdHelper.createBanner(this, (ViewGroup)findViewById(R.id.container).getParent(), 99);
        }

        checkAccessOnCreate();

        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the dialog under the same tag that
            // showAcquireDialog uses. Re-pointing the field at it keeps a second dialog from being
            // created.
            acquireDialog = (AcquireDialogFragment) getSupportFragmentManager().findFragmentByTag("acquire_dialog");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (viewState != null) {
            viewState.dispose();
        }
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();

        if (viewState != null && viewState.getState() == 0) {
            viewState.refresh();
        }
        if (adView != null) {
            adView.resume();
        }

        // Make sure the menu is up-to-date
        if (promoMenuItem != null) {
            // Visibility is recomputed on every resume, so the menu item reflects the current
            // NetworkUtils answer rather than the one from when the menu was built.
            promoMenuItem.setVisible(NetworkUtils.isPromoMenuVisible(this));
            AppLog.debug("HomeLite", "Promo menu updated on resume, visible ? " + promoMenuItem.isVisible());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // An interstitial shown on back press replaces the default behaviour; ad-free users get none
        if (isAdFree() || !app.getInterstitialHelper(this).showIfReady()) {
            super.onBackPressed();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess(PasswordCheckDialogFragment dialog) {
        super.onSuccess(dialog);
        showPromoDialog();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCancel(PasswordCheckDialogFragment dialog) {
        // Cancelling the password check revokes access, shows a message and finishes the activity,
        // so the home screen closes without being unlocked.
        getChristmasApp().setAccessGranted(false);
        Toast.makeText(this, R.string.AccessDeniedMessage, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFailure(PasswordCheckDialogFragment dialog) {
        // The base failure handling runs only when NetworkUtils reports the app unlocked;
        // otherwise this override does nothing with the dialog.
        boolean isUnlocked = NetworkUtils.isUnlocked(this);
        if (isUnlocked) {
            super.onFailure(dialog);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ViewState getViewState() {
        return viewState;
    }

    /**
     * @return True if this version has no advertisement
     */
    @Override
    public boolean isAdFree() {
        return purchasesManager.isFullFeaturesNoAdOwned();
    }

    /**
     * @return True if the full version features are available
     */
    @Override
    public boolean isFullVersion() {
        return purchasesManager.isFullFeaturesOwned();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performAction(int actionId, MenuItem item) {
        AppLog.debug("HomeLite", "Do action FREE");

        // Full-version users get the base behaviour for every action except buy and lock, which
        // always go through the switch below. For example, actionBackup with the full version goes
        // to super, while without it the upgrade dialog appears.
        if (!(actionId == R.id.actionBuy || actionId == R.id.actionLock) && isFullVersion()) {
            return super.performAction(actionId, item);
        }

        switch (actionId) {
            case R.id.actionBackup:
            case R.id.actionShareAll:
            case R.id.actionShareIdeas:
            case R.id.actionSetUpNextList:
                UpgradePrompts.showUpgradeDialog(getRootLayout().getContext(), null);
                return true;

            case R.id.actionBuy:
                showAcquireDialog();
                return true;

            case R.id.actionLock:
                // Locking needs either the unlocked state or the full version. A free user who is
                // not unlocked sees the upgrade dialog; anyone else goes on to requestListLock.
                if (!NetworkUtils.isUnlocked(this) && !isFullVersion()) {
                    // Show purchase screen
                    UpgradePrompts.showUpgradeDialog(getRootLayout().getContext(), null);
                } else {
                    AppPreferences prefs = AppPreferences.getInstance(this);
                    requestListLock(prefs);
                }
                return true;

            default:
                return super.performAction(actionId, item);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onListItemSelected(int pos, long listId) {
        AppLog.debug("HomeLite", ">>>> Change list to " + listId);

        if (isFullVersion()) {
            super.onListItemSelected(pos, listId);
        } else {
            // Free users are always switched to list id 1, whichever list was tapped; only pos is
            // passed through unchanged.
            super.onListItemSelected(pos, 1L);
        }
    }

    public final ChristmasGiftsApp getChristmasApp() {
        return (ChristmasGiftsApp) getApplicationContext();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProFeatureFragment createSettingsFragment(long listId) {
        return ProFeatureFragment.newInstance(listId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCurrentTab(int screenId, int tabIndex) {
        super.setCurrentTab(screenId, tabIndex);

        // Always check if we need to show an interstitial once any action is done
        showInterstitialAd();
    }

    public void onActionCompleted() {
        showInterstitialAd();
    }

    public final boolean isAcquireDialogShowing() {
        // This is false when the dialog was never created or is not currently visible.
        return acquireDialog != null && acquireDialog.isVisible();
    }

    public final void showAcquireDialog() {
        // The fragment is created lazily once and then reused for later buy requests.
        if (acquireDialog == null) {
            acquireDialog = new AcquireDialogFragment();
        }

        // This guard keeps repeated taps from showing the same dialog twice.
        if (!isAcquireDialogShowing()) {
            acquireDialog.show(getSupportFragmentManager(), "acquire_dialog");
            // The result provider is attached only when the view state is above -1. Otherwise
            // onBillingReady attaches it later if the dialog exists by then.
            if (viewState != null && viewState.getState() > -1) {
                acquireDialog.setResultProvider(this);
            }
        }
    }

    @Override
    public void onBillingReady() {
        if (acquireDialog != null) {
            acquireDialog.setResultProvider(this);
        }
    }

    @Override
    public void onPurchasesUpdated(final List<Purchase> purchases) {
        // When updatePurchases reports a change, a dialog offers to restart the app.
        // refreshAfterPurchase runs in either case, so the acquire dialog refreshes even without a
        // change.
        if (purchasesManager.updatePurchases(purchases)) {
            DialogHelper.createCancelableDialog(this, R.string.IabOwnedPurchasesChanged, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    app.restartApp();
                }
            }).show();
        }
        refreshAfterPurchase();
    }

    @Override
    public void confirmSetUpNextList() {
        if (isFullVersion()) {
            super.confirmSetUpNextList();
        } else {
            DialogHelper.showToast(this, R.string.FullVersionOnly);
        }
    }

    @Override
    public void lockList() {
        if (isFullVersion()) {
            super.lockList();
        }
    }

    public final void setLoadingVisible(boolean isLoading) {
    }

    public final void showInterstitialAd() {
        // purchasesManager is checked because isAdFree dereferences it, and it is only assigned in
        // onCreate after super.onCreate has run.
        if (purchasesManager != null && !isAdFree()) {
            try {
                // Any exception from the helper is swallowed, so a failing ad never interrupts a
                // tab change or a completed action.
                app.getInterstitialHelper(this).showIfReady();
            } catch (Exception e) {
                // Avoid crash
            }
        }
    }

    public final void refreshAfterPurchase() {
        setLoadingVisible(false);
        clearPendingPurchase();
        if (acquireDialog != null) {
            acquireDialog.refresh();
        }
    }

    public final void showPromoDialog() {
        AppPreferences prefs = AppPreferences.getInstance(this);
        AppLog.debug("PromoDialog", "Promotion date " + DateFormat.format("yyyy-MM-dd kk:mm z", 1419012000541L));

        // The stored time only ever exceeds the promo timestamp after the dialog has been shown,
        // so this early return limits the dialog to one showing.
        if (prefs.lastPromoTime() > 1419012000541L) {
            AppLog.debug("PromoDialog", " > promo dialog already shown :)");
            return;
        }

        // Both calendars are in UTC, so the year comparison below reads the promo time and the
        // current time in the same zone.
        Calendar promoTime = TimeUtils.utcCalendar();
        promoTime.setTimeInMillis(1419012000541L);

        Calendar now = TimeUtils.utcCalendar();
        long nowTime = now.getTimeInMillis();

        AppLog.debug("PromoDialog", " > now " + DateFormat.format("yyyy-MM-dd kk:mm z", nowTime));

        // The dialog shows only in the same calendar year as the promo timestamp and after it. A
        // time before the timestamp, or in any later year, shows nothing.
        if (promoTime.get(Calendar.YEAR) == now.get(Calendar.YEAR) && nowTime > 1419012000541L) {
            AppLog.debug("PromoDialog", " > show promo dialog now !");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.PromoDialogMessage)
                    .setTitle(R.string.PromoDialogTitle)
                    .setNegativeButton(R.string.NoThanks, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            UpgradePrompts.openMarketPage(Home.this, "com.elvedex.android.christmasgiftsfull");
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

            // The show time is recorded only when the dialog was actually shown; skipped calls
            // leave the preference untouched.
            prefs.setLastPromoTime(nowTime);
        }
    }

    public final void clearPendingPurchase() {
    }

    @Override
    public boolean onListItemLongClick(int actionId, final long listId) {
        // Every long click is consumed here and does nothing.
        return true;
    }

    @Override
    public void onHomeFragmentSelected() {
    }
}
