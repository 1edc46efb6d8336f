/*
 * Tests of the free and paid tiers through the home activity. Each test first sets what the store
 * reports with BillingClient.setOwnedSkusForTest, or writes a tier with
 * PurchasesManager.storeVersion, and only then launches, because the tier is read at start. The
 * tier is kept in the default SharedPreferences under "version". A change from the store leads to
 * a restart dialog, and the restart goes through the package's launch activity to Home. Other
 * tests check that ads take no room and do not stop navigation, how the splash screen counts its
 * ads per day, and that no promotion appears.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.elvedex.android.christmasgifts.app.Home;
import com.elvedex.android.christmasgifts.app.backup.BackupRestoreActivity;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AcquireDialogFragment;
import unnamed.AppPreferences;
import unnamed.Gift;
import unnamed.PurchasesManager;

/** The free version: upgrade prompts, the purchase list, the owned tier, ads that never block, the promotion. */
@RunWith(RobolectricTestRunner.class)
public class FreeVersionTest {

    @Test
    public void buyOpensTheAcquireDialogWithTheTwoProducts() throws Exception {
        // A cold launch on the free tier, since nothing is owned.
        Home home = (Home) Launcher.launch(false).get();
        home.findViewById(R.id.actionBuy).performClick();
        Launcher.settle();
        // The acquire dialog is a support fragment tagged "acquire_dialog", unlike the closet's
        // platform-fragment gift dialog.
        AcquireDialogFragment acquire = (AcquireDialogFragment) home.getSupportFragmentManager().findFragmentByTag("acquire_dialog");
        RecyclerView products = acquire.getDialog().findViewById(R.id.products);
        assertEquals(2, products.getChildCount());
        // Titles go into a set, so the order of the two rows does not matter; each buy button must
        // also be enabled.
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            titles.add(Launcher.text(products.getChildAt(i), R.id.productTitle));
            assertTrue(products.getChildAt(i).findViewById(R.id.productBuy).isEnabled());
        }
        assertEquals(java.util.Set.of("full_features", "full_features_noad"), titles);

        // The store ends the purchase unpaid: still the free version.
        products.getChildAt(0).findViewById(R.id.productBuy).performClick();
        Launcher.settle();
        // An unfinished purchase leaves the tier unchanged and keeps the dialog open, so another
        // product can still be chosen.
        assertFalse(home.isFullVersion());
        assertTrue(acquire.getDialog().isShowing());
    }

    @Test
    public void anOwnedTierIsStoredEncryptedAndSurvivesARestart() throws Exception {
        // This must run before launchHome so the store's first answer reports "full_features_noad"
        // as owned.
        BillingClient.setOwnedSkusForTest("full_features_noad");
        Home home = Launcher.launchHome();
        // The store says what is owned: the app asks to restart.
        assertTrue(Launcher.dialogShows(home.getString(R.string.IabOwnedPurchasesChanged)));
        // The tier is saved under "version" before the dialog is answered.
        String stored = PreferenceManager.getDefaultSharedPreferences(home).getString("version", null);
        assertNotNull(stored);
        // The saved text must not hold the plain product name.
        assertFalse(stored.contains("full"));
        assertTrue(home.isAdFree());
        // Confirming the dialog starts the restart from the application context, so that is the
        // shadow read here.
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The restart targets the component of the package's launch intent, taken from the package
        // manager.
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(home.getPackageName()).getComponent(),
                restart.getComponent());

        // The new start reads the stored tier before the store answers: no ad, the full version.
        Activity splash = Robolectric.buildActivity(Class.forName(restart.getComponent().getClassName()).asSubclass(Activity.class), restart).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        Home restarted = Robolectric.buildActivity(Home.class, next).setup().get();
        // A null adView means no banner was made at all, because the stored tier was read before
        // any store answer.
        assertNull(restarted.adView);
        assertTrue(restarted.isFullVersion());
        assertTrue(restarted.isAdFree());
        // Buying what is owned is refused.
        restarted.showAcquireDialog();
        Launcher.settle();
        RecyclerView products = restarted.acquireDialog.getDialog().findViewById(R.id.products);
        products.getChildAt(0).findViewById(R.id.productBuy).performClick();
        // The first product is already owned, so its buy button only shows the AlreadyPurchased
        // toast.
        assertEquals(restarted.getString(R.string.AlreadyPurchased), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFullVersionOpensBackupShareAndTheNextList() throws Exception {
        BillingClient.setOwnedSkusForTest("full_features");
        // Writes a stored tier before launch, so this start reads it just as the restarted one
        // above did.
        new PurchasesManager(RuntimeEnvironment.getApplication()).storeVersion(1);
        long anna = GiftsData.addPersonToList(1, "Anna", null, null);
        // Trailing name/value pairs set extra columns; here gift_paid_price is 30.
        GiftsData.addGift(1, anna, "Book", Gift.TOBUY, "gift_paid_price", 30);
        Home home = Launcher.launchHome();

        // Share-all wraps a send intent in a chooser, and the shared text must include the gift's
        // description.
        shadowOf(home).clickMenuItem(R.id.actionShareAll);
        Launcher.settle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Book"));

        // Clears earlier dialogs so the null check below proves that backup opened none of its
        // own.
        ShadowDialog.reset();
        home.findViewById(R.id.actionBackup).performClick();
        Launcher.settle();
        assertEquals(BackupRestoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        Launcher.clickMenuItem(home, R.id.actionSetUpNextList);
        assertTrue(Launcher.dialogShows(home.getString(R.string.ConfirmSetUpNextListMsg)));
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming adds a second row to the lists table.
        assertEquals(2, GiftsData.count(ListsProvider.listsUri, null));
    }

    @Test
    public void theBannerAndTheInterstitialNeverBlockAScreen() throws Exception {
        Home home = Launcher.launchHome();
        // The banner sits over the content and stays empty: no ad is filled.
        assertNotNull(home.adView);
        // The banner exists but is never filled, so its height is 0.
        assertEquals(0, home.adView.getHeight());
        View container = home.findViewById(R.id.container);
        // The container is as tall as its parent, so the banner takes no space from the content.
        assertEquals(((View) container.getParent()).getHeight(), container.getHeight());
        // Actions that may show an interstitial go on as they would without one.
        for (int i = 0; i < 4; i++) {
            home.getChristmasApp().getInterstitialHelper(home).countAction();
            Launcher.selectTab(home, i % 3);
        }
        // Back on home shows the lock-list message in the window instead of leaving.
        home.onBackPressed();
        Launcher.settle();
        assertNotNull(Launcher.findText(home.getWindow().getDecorView(), home.getString(R.string.BackPressedLockListMessage)));
    }

    /** The splash screen's daily count of ads starts again on a new day, also in a new year. */
    @Test
    public void theSplashAdCountStartsAgainInANewYear() throws Exception {
        Calendar lastYear = Calendar.getInstance();
        // December 31 of last year, so the stored day differs in both day and year from today.
        lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app.SpashScreenActivity", 0);
        // commit writes synchronously, so the launch below reads count 3 and that date.
        prefs.edit().putLong("InterAdLastDispTime", lastYear.getTimeInMillis()).putInt("InterAdDailyCount", 3).commit();
        Launcher.launch(false);
        // The old count of 3 is dropped, and this start counts once, giving 1.
        assertEquals(1, prefs.getInt("InterAdDailyCount", 0));
    }

    @Test
    public void thePromotionShowsOnlyInItsOwnYear() throws Exception {
        GiftsData.setPin("1234");
        Home home = Launcher.launchHome();
        // The right PIN is typed, since the promotion check follows it.
        Launcher.typePin(home, "1234");
        // The offer ran in December 2014; after a right PIN, nothing is offered now.
        assertTrue(Calendar.getInstance().get(Calendar.YEAR) > 2014);
        // Passes when no dialog exists at all, or when the latest one is not the promotion.
        assertFalse(ShadowDialog.getLatestDialog() != null && Launcher.dialogShows(home.getString(R.string.PromoDialogMessage)));
        // A lastPromoTime of 0 means no promotion time was ever recorded.
        assertEquals(0, AppPreferences.getInstance(home).lastPromoTime());
    }
}
