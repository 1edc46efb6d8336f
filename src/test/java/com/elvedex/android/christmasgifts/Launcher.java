/*
 * Test helper that drives the app as Android and a user would under Robolectric. launch follows
 * the manifest's launch intent through each activity that starts another and finishes, returning
 * the controller of the one that stays; launchHome and startNextActivity build on it. Every helper
 * that acts (taps, menus, dialogs, tabs, PIN keys) ends with settle, which advances the main
 * looper and waits for AsyncTask's pool, so callers may assert right after. Finders locate rows,
 * pages and text views by the text they show. save and drawFrames draw the decor view into a
 * bitmap.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elvedex.android.christmasgifts.app.Home;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.PasswordCheckDialogFragment;

/**
 * Starts the app as Android would: the LAUNCHER activity of the manifest, then each activity it starts
 * while it finishes, until one stays. Each one is drawn into target/screenshots (needs NATIVE graphics).
 * Then does on its screens what a user does: menus, tabs, rows, dialog buttons.
 */
final class Launcher {
    /**
     * Only static helpers; no instances are made.
     */
    private Launcher() {
    }

    /** @return the controller of the activity that stays */
    static ActivityController<? extends Activity> launch(boolean screenshots) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's LAUNCHER activity, the first class
        // built below.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (true) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and makes it visible, as a
            // real start would.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            // Settling first lets callbacks and background loads run, so an activity they start is
            // recorded before the check below.
            settle();
            String opened = "Started " + cls.getName();
            if (screenshots) {
                opened += " -> screenshot " + save(activity, "launch-" + cls.getSimpleName());
            }
            System.out.println(opened);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Stops at the first activity that started nothing or is still running. For example, a
            // splash that starts Home and finishes is torn down and Home is built from its intent;
            // Home, not finishing, is then returned.
            if (next == null || !activity.isFinishing()) {
                return controller;
            }
            // The finished activity is taken through its remaining lifecycle so only the staying
            // one is live.
            controller.pause().stop().destroy();
            intent = next;
        }
    }

    /** Launches the app to Home, with the drawer (open on a first start) closed. */
    static Home launchHome() throws Exception {
        Home home = (Home) launch(false).get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        settle();
        return home;
    }

    /** Starts the activity that from asked for last, which must be of this type. */
    static <T extends Activity> ActivityController<T> startNextActivity(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the started class's name when the activity asked for is of another type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /**
     * Runs what the main looper has to do for two seconds, and what background loads post to it: after each
     * step it waits while AsyncTask's pool (the app's tasks and the loaders' queries) has work.
     */
    static void settle() throws InterruptedException {
        // The platform's pool is a ThreadPoolExecutor, which exposes the active count and queue
        // read below.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 10; i++) {
            // Ten rounds of 200 ms give two seconds of looper time, running delayed posts due in
            // that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The short pause gives a task just posted to the pool time to be picked up before the
            // pool is checked.
            Thread.sleep(5);
            // Waits at most about 10000 one-millisecond sleeps per round, so a task that never
            // ends only lengthens the wait instead of hanging the test.
            for (int waited = 0; (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && waited < 10000; waited++) {
                Thread.sleep(1);
            }
        }
        // A final idle runs what the last background results posted, without moving the clock
        // further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window frame by frame for a second, so that sliding views (the drawer) move. */
    static void drawFrames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws when the window has zero width or height, so the activity
        // must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 frames of 30 ms each advance 900 ms of looper time, enough for the drawer's slide.
        for (int i = 0; i < 30; i++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
    }

    /** Picks the item of the toolbar's menu, which must offer it. */
    static void clickMenuItem(Activity activity, int itemId) throws InterruptedException {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Asserting first gives a clear failure, since performIdentifierAction just returns false
        // for an item the menu lacks.
        assertNotNull(menu.findItem(itemId));
        menu.performIdentifierAction(itemId, 0);
        settle();
    }

    /** Picks the item of the popup menu last shown. */
    static void clickPopupMenuItem(int itemId) throws InterruptedException {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the item looked up by id, as a tap on it would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        settle();
    }

    /** Presses a button of the dialog last shown (an appcompat or a platform alert dialog). */
    static void answerLastDialog(int which) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // which is a DialogInterface.BUTTON_* constant; both dialog types expose getButton, and
        // any other dialog type fails the cast.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        settle();
    }

    /** Whether the dialog last shown is showing, with this text in its window. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text must match a whole text view that is shown, not just be present in the
        // hierarchy.
        return dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view that shows text on the activity's screen. */
    static void tapText(Activity activity, String text) throws InterruptedException {
        // When no shown view reads text, findText returns null and the tap throws
        // NullPointerException.
        findText(activity.getWindow().getDecorView(), text).performClick();
        settle();
    }

    /** Taps tab index of the tabs the activity shows. */
    static void selectTab(Activity activity, int index) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(index).view.performClick();
        settle();
    }

    /** The fragment of the activity's container: the screen shown. */
    static Fragment screen(Activity activity) {
        // The container holds the fragment of the current screen; null if none has been added.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The page that the pager of host shows. */
    static Fragment shownPage(Fragment host) {
        ViewPager pager = host.getView().findViewById(R.id.viewpager);
        // Pages are found by the tag FragmentPagerAdapter gives them, built from the pager's id
        // and the position it currently shows.
        return host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
    }

    /** The list of the page that the pager of host shows. */
    static ListView shownList(Fragment host) {
        return shownPage(host).getView().findViewById(R.id.list);
    }

    /** The row of the list that shows text. */
    static View row(ListView list, String text) {
        // Only children currently laid out are searched, so a row scrolled out of view is not
        // found and the AssertionError names the missing text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the row of the list that shows text. */
    static void tapRow(ListView list, String text) throws InterruptedException {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        // Position and adapter item id are passed so the item click listener gets the same
        // arguments as from a real tap.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        settle();
    }

    /** Presses the row of the list that shows text for long. */
    static void longPressRow(ListView list, String text) throws InterruptedException {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        // The listener's return value, whether the press was consumed, is ignored here.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getAdapter().getItemId(position));
        settle();
    }

    /** The text of each row as the adapter makes it: a header's title, a row's first text. */
    static List<String> rowTexts(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds a fresh row for every adapter position, so rows
            // off screen are included, unlike in row.
            rows.add(String.valueOf(firstText(list.getAdapter().getView(i, null, list)).getText()));
        }
        return rows;
    }

    private static TextView firstText(View view) {
        // Depth-first in layout order, so the first TextView found wins; null when the subtree
        // holds none.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        // The instanceof test in the condition makes a plain view skip the loop and return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Types text into the activity's field id. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the digits on the keypad of the PIN dialog. */
    static void typePin(Activity home, String digits) throws InterruptedException {
        // The PIN dialog lives in the platform fragment manager, not the support one, under the
        // tag "PasswordCheckDialog".
        View keypad = ((PasswordCheckDialogFragment) home.getFragmentManager().findFragmentByTag("PasswordCheckDialog")).keyboardView;
        for (char digit : digits.toCharArray()) {
            // Each button is found by resource name, so digit 4 is pin_code_button_4; settling
            // after each key lets the dialog handle it before the next.
            keypad.findViewById(home.getResources().getIdentifier("pin_code_button_" + digit, "id", home.getPackageName())).performClick();
            settle();
        }
    }

    /** Opens the gift view dialog as the app's screens do, through its AccessManager. */
    static DialogFragment showGiftDialog(Activity home, long giftId) throws InterruptedException {
        ((ChristmasGiftsApp) home.getApplication()).getAccessManager().showGiftDialog(home.getFragmentManager(), giftId);
        settle();
        // Null when no fragment with that tag was added.
        return (DialogFragment) home.getFragmentManager().findFragmentByTag("GiftViewDialog");
    }

    /** The text of the text view id under root. */
    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** @return the shown text view under root that reads text, or null */
    static TextView findText(View root, String text) {
        // isShown needs the view and all its ancestors visible and attached; contentEquals
        // compares characters, so spanned text matches too.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Children are searched in order, returning the first match found depth-first.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    static File save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // As in drawFrames, the window must be laid out with a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", name + ".png");
        // Creates target/screenshots on first use; when it already exists mkdirs just returns
        // false.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        // The absolute path is what launch prints after each screenshot.
        return out.getAbsoluteFile();
    }
}
