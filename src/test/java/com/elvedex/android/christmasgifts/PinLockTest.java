/*
 * Checks the PIN lock around the home screen. GiftsData.setPin stores a PIN before a launch or a
 * resume, and the home screen then shows PasswordCheckDialog and hides its pager until the right
 * four digits are typed. Once access is granted, the application keeps it, so later resumes ask
 * nothing; cancel and back leave the app instead. pinDialog and pager are plain lookups, and the
 * tests call them after settle or typePin so they see the state once queued work has run.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.elvedex.android.christmasgifts.app.Home;
import com.github.orangegangsters.lollipin.lib.views.PinCodeRoundView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.PasswordCheckDialogFragment;
import unnamed.PurchasesManager;

/** The PIN lock: lollipin's keypad in PasswordCheckDialogFragment, against the hash the settings store. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    /**
     * Gives null when no PIN dialog is attached, which is how the tests tell that access was
     * granted.
     */
    static PasswordCheckDialogFragment pinDialog(Home home) {
        return (PasswordCheckDialogFragment) home.getFragmentManager().findFragmentByTag("PasswordCheckDialog");
    }

    /**
     * The pager's visibility tells the states apart: GONE when locked at start, INVISIBLE when
     * locked later, VISIBLE when open.
     */
    static View pager(Home home) {
        return home.findViewById(R.id.viewpager);
    }

    @Test
    public void pinIsAskedAtStartAndTheRightOneOpensTheList() throws Exception {
        GiftsData.setPin("1234");
        Home home = Launcher.launchHome();
        PasswordCheckDialogFragment dialog = pinDialog(home);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(View.GONE, pager(home).getVisibility());
        Launcher.save(home, "pin-dialog");

        Launcher.typePin(home, "12");
        // Two typed digits show as two filled rounds; no check happens until all four are in.
        assertEquals(2, ((PinCodeRoundView) dialog.getView().findViewById(R.id.pinCode)).getCurrentLength());
        Launcher.typePin(home, "34");
        // The fourth digit completes a matching PIN, so the dialog removes itself without a button
        // press.
        assertNull(pinDialog(home));
        assertEquals(home.getString(R.string.AccessGrantedMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pager(home).getVisibility());
    }

    @Test
    public void thePinDialogRecreatedWithItsScreenStillChecksThePin() throws Exception {
        GiftsData.setPin("1234");
        // recreate rebuilds the activity and its dialog fragment; the rebuilt dialog must still
        // check against the stored PIN and unlock.
        Home home = (Home) Launcher.launch(false).recreate().get();
        Launcher.settle();
        Launcher.typePin(home, "1234");
        assertNull(pinDialog(home));
        assertEquals(View.VISIBLE, pager(home).getVisibility());
    }

    @Test
    public void aWrongPinIsRefusedAndCancelTwiceCloses() throws Exception {
        GiftsData.setPin("1234");
        Home home = Launcher.launchHome();
        Launcher.typePin(home, "1111");
        PasswordCheckDialogFragment dialog = pinDialog(home);
        assertTrue(dialog.getDialog().isShowing());
        // Four wrong digits clear the entry for another try and do not close the dialog.
        assertEquals(0, ((PinCodeRoundView) dialog.getView().findViewById(R.id.pinCode)).getCurrentLength());
        assertFalse(((ChristmasGiftsApp) home.getApplication()).isAccessAllowed());
        assertEquals(View.GONE, pager(home).getVisibility());

        // The first cancel only clears what was typed; the second one leaves.
        Launcher.typePin(home, "9");
        // One digit was typed so the first cancel has something to clear.
        dialog.getView().findViewById(R.id.actionCancel).performClick();
        assertEquals(0, ((PinCodeRoundView) dialog.getView().findViewById(R.id.pinCode)).getCurrentLength());
        assertFalse(home.isFinishing());
        dialog.getView().findViewById(R.id.actionCancel).performClick();
        Launcher.settle();
        assertTrue(home.isFinishing());
        // The denial toast comes with the finish.
        assertEquals(home.getString(R.string.AccessDeniedMessage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnThePinDialogLeavesTheApp() throws Exception {
        GiftsData.setPin("1234");
        Home home = Launcher.launchHome();
        // Back pressed on the dialog, not on the activity, must still finish the activity.
        pinDialog(home).getDialog().onBackPressed();
        Launcher.settle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPinSetWhileAwayIsAskedOnResume() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<Home> controller = (ActivityController<Home>) Launcher.launch(false);
        Home home = controller.get();
        assertNull(pinDialog(home));
        GiftsData.setPin("4321");
        // The PIN is stored while the activity runs, so only the check on resume can catch it.
        controller.pause().resume();
        Launcher.settle();
        assertNotNull(pinDialog(home));
        // Locked after launch, the list is INVISIBLE, unlike the GONE used at start.
        assertEquals(View.INVISIBLE, pager(home).getVisibility());
        Launcher.typePin(home, "4321");
        assertNull(pinDialog(home));

        // Access granted lasts: the next pause and resume ask nothing.
        controller.pause().resume();
        Launcher.settle();
        assertNull(pinDialog(home));
    }

    @Test
    public void withTheFullVersionTheListLocksOnDemandAndTheIconTellsAPinIsSet() throws Exception {
        // Both the owned product and the stored version are set before launch, so home starts in
        // the full version with the lock item.
        BillingClient.setOwnedSkusForTest("full_features");
        new PurchasesManager(RuntimeEnvironment.getApplication()).storeVersion(1);
        Home home = Launcher.launchHome();

        // No PIN yet: the open lock, and locking only says so.
        assertEquals(R.drawable.ic_lock_open_white_24dp, lockIcon(home));
        Launcher.clickMenuItem(home, R.id.actionLock);
        assertEquals(home.getString(R.string.NoPasswordDefined), ShadowToast.getTextOfLatestToast());
        assertNull(pinDialog(home));

        GiftsData.setPin("1234");
        // The menu is built once, so it has to be invalidated before the icon can reflect the new
        // PIN.
        home.invalidateOptionsMenu();
        Launcher.settle();
        assertEquals(R.drawable.ic_lock_white_24dp, lockIcon(home));
        Launcher.clickMenuItem(home, R.id.actionLock);
        assertNotNull(pinDialog(home));
        assertEquals(View.INVISIBLE, pager(home).getVisibility());
        // While locked, the menu does nothing.
        Launcher.clickMenuItem(home, R.id.actionToDoList);
        // The current screen id is unchanged, so the to-do item was ignored.
        assertEquals(1002, home.currentFragmentId);
        Launcher.typePin(home, "1234");
        assertNull(pinDialog(home));
        assertEquals(View.VISIBLE, pager(home).getVisibility());

        // Double back on home locks the list when a PIN is set.
        home.onBackPressed();
        Launcher.settle();
        home.onBackPressed();
        Launcher.settle();
        // The second back shows the PIN dialog instead of finishing.
        assertFalse(home.isFinishing());
        assertNotNull(pinDialog(home));
    }

    static int lockIcon(Home home) {
        // Reads, through the shadows of the options menu and the drawable, the resource id the
        // lock item's icon was created from.
        return shadowOf(shadowOf(home).getOptionsMenu().findItem(R.id.actionLock).getIcon()).getCreatedFromResId();
    }
}
