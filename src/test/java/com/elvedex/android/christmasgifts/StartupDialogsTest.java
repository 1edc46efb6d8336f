/*
 * Puts the two start-up dialogs into known states through the default shared preferences they
 * read, then checks what each button does to them. What's new is keyed by the last app version
 * seen. The rate prompt uses a launch counter, a last-launch date, a shown counter and a
 * wait-for-update flag. The helpers write those keys with commit before a launch or a direct
 * RateMyAppHelper.showIfNeeded call, and the tests then assert both whether the prompt shows and
 * the values it writes back.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.RateMyAppHelper;
import unnamed.WhatsNewDialog;

/** What's new and the rate prompt, which Home shows at start-up. */
@RunWith(RobolectricTestRunner.class)
public class StartupDialogsTest {
    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000; due multiplies it by a number of days to move
     * the last launch date back.
     */
    static final long DAY = 86400000L;

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the app with this version's What's new seen and the launches before the rate prompt counted down. */
    static Activity launchWhenRatingIsDue() throws Exception {
        // Recording version 1 as the one whose What's new was seen keeps that dialog away. A
        // counter of 0 leaves no launches to wait, so the rate prompt is what this launch shows.
        // commit writes at once, so both values are stored before Launcher.launch runs.
        prefs().edit().putInt("WhatsNewDlg-AppVersionCode", 1).putInt("RateMyAppDlg-LaunchesCounter", 0).commit();
        return Launcher.launch(false).get();
    }

    static Dialog rateDialog(Activity home) {
        // Finds the prompt by the tag it is added under and fails at once if its dialog is not
        // showing, so every caller starts from a visible prompt.
        DialogFragment fragment = (DialogFragment) home.getFragmentManager().findFragmentByTag("RateMyAppHelper");
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    /** Back to the time the prompt is due: launches counted down, last shown the given days ago. */
    static void due(long daysAgo) {
        // With the counter at 0, only the days rule and any stop or wait flag decide what
        // showIfNeeded returns. For example, due(4) puts the date 4 × 86400000 = 345600000 ms
        // before now.
        prefs().edit().putInt("RateMyAppDlg-LaunchesCounter", 0)
                .putLong("RateMyAppDlg-LastLaunchDate", System.currentTimeMillis() - daysAgo * DAY).commit();
    }

    @Test
    public void whatsNewShowsTheFirstThreeVersionsOncePerVersion() throws Exception {
        Activity home = Launcher.launch(false).get();
        WhatsNewDialog dialog = (WhatsNewDialog) home.getFragmentManager().findFragmentByTag("WhatsNewDialog");
        assertTrue(dialog.getDialog().isShowing());
        // The WebView shadow keeps the HTML last passed to loadDataWithBaseURL. Only its ending is
        // compared: the three newest versions, each an h1 heading followed by a list.
        String html = shadowOf(dialog.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.endsWith("<body><h1>Version 1.0</h1><ul><li>PIN lock</li>\n<li>Closet of spare gifts</li>\n</ul>"
                + "<h1>Version 0.9</h1><ul><li>Statistics</li>\n<li>Backup and restore, share and print a list</li>\n</ul>"
                + "<h1>Version 0.8</h1><ul><li>Gift lists with their people, budgets and gifts</li>\n<li>To-do view</li>\n</ul>"
                + "</body></html>"));
        dialog.dismiss();
        Launcher.settle();

        // The next start of this version shows no What's new; the rate prompt counts the launch instead.
        ((ChristmasGiftsApp) home.getApplication()).getAccessManager().showStartupDialog(home);
        Launcher.settle();
        assertNull(home.getFragmentManager().findFragmentByTag("WhatsNewDialog"));
        // A missing key would return the default 5, so 4 shows that this second start counted a
        // launch and stored it.
        assertEquals(4, prefs().getInt("RateMyAppDlg-LaunchesCounter", 5));
    }

    @Test
    public void rateNowOpensTheStoreThanksAndNeverAsksAgain() throws Exception {
        Activity home = launchWhenRatingIsDue();
        // The rate button starts the store with startActivityForResult; the market: URI names this
        // app's package.
        rateDialog(home).findViewById(R.id.rateButton).performClick();
        ShadowActivity.IntentForResult store = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("market://details?id=com.elvedex.android.christmasgifts", store.intent.getDataString());

        // Even a RESULT_CANCELED result brings up the thank-you dialog, so the thanks does not
        // depend on the result code.
        shadowOf(home).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        Launcher.settle();
        assertNotNull(Launcher.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Thank you for rating the app!"));
        // Thirty days back with no launches left would make a waiting prompt due, so false here
        // shows that rating stops it for good.
        due(30);
        assertFalse(new RateMyAppHelper(home).showIfNeeded(home.getFragmentManager()));
    }

    @Test
    public void rateNowWithNoStoreAppSaysSo() throws Exception {
        Activity home = launchWhenRatingIsDue();
        // With checkActivities(true), Robolectric makes startActivity throw when no activity
        // resolves the intent, as on a device with no store app; the app answers with the
        // WarnMarketAppNotFound toast.
        shadowOf(home.getApplication()).checkActivities(true);
        rateDialog(home).findViewById(R.id.rateButton).performClick();
        assertEquals(home.getString(R.string.WarnMarketAppNotFound), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterAsksAgainAfterMoreLaunchesAndThreeDays() throws Exception {
        Activity home = launchWhenRatingIsDue();
        Dialog rate = rateDialog(home);
        rate.findViewById(R.id.laterButton).performClick();
        Launcher.settle();
        assertFalse(rate.isShowing());
        assertEquals("We will ask you again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(7, prefs().getInt("RateMyAppDlg-LaunchesCounter", 0)); // 5, and 2 more for each time it was shown

        // due resets the counter to 0 on each call, so only the days rule is tested here. One day
        // since the last showing is too soon, four days is past the three-day wait, and the second
        // showing raises the shown counter to 2.
        RateMyAppHelper helper = new RateMyAppHelper(home);
        due(1);
        assertFalse(helper.showIfNeeded(home.getFragmentManager()));
        due(4);
        assertTrue(helper.showIfNeeded(home.getFragmentManager()));
        assertEquals(2, prefs().getInt("RateMyAppDlg-DialogShownCounter", 0));
    }

    @Test
    public void needsWorkOpensFeedbackAndWaitsForTheNextUpdate() throws Exception {
        Activity home = launchWhenRatingIsDue();
        rateDialog(home).findViewById(R.id.feedbackButton).performClick();
        Launcher.settle();
        // Needs work leads to the feedback dialog with the suggestion subject already chosen.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.subjectSuggestion)).isChecked());

        RateMyAppHelper helper = new RateMyAppHelper(home);
        // Even thirty days on with no launches left, the prompt stays hidden and the counter keeps
        // the 0 that due wrote, so while it waits for an update no launch is counted.
        due(30);
        assertFalse(helper.showIfNeeded(home.getFragmentManager()));
        assertEquals(0, prefs().getInt("RateMyAppDlg-LaunchesCounter", -1));

        // After an update the launches are counted again from the start.
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionCode = 2;
        // Robolectric's mutable package info makes the raised versionCode visible to the next
        // showIfNeeded. That call still returns false, refills the counter to 4 (the value one
        // counted launch left in the What's new test), and writes -1 to the wait flag.
        assertFalse(helper.showIfNeeded(home.getFragmentManager()));
        assertEquals(4, prefs().getInt("RateMyAppDlg-LaunchesCounter", -1));
        assertEquals(-1, prefs().getInt("RateMyAppDlg-WaitNextUpdate", 0));
    }
}
