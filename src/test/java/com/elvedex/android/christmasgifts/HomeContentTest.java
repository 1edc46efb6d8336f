package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.elvedex.android.christmasgifts.app.Home;
import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;
import com.elvedex.android.christmasgifts.content.PersonsProvider;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import az.plainpie.PieView;
import unnamed.AppHelper;
import unnamed.AppPreferences;
import unnamed.GiftViewDialogFragment;
import unnamed.HomeContentFragment;
import unnamed.PersonViewFragment;

/** The home screen's tabs: budget, people, gifts, closet and to-do. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeContentTest {

    /** The gifts folder is kept in a static: it must not outlive this test's files. */
    @After
    public void tearDown() {
        AppHelper.giftsDirectory = null;
    }

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** A person on list 1, the default list of a fresh database. */
    static long person(String name, String group, Double budget) {
        ContentValues v = new ContentValues();
        v.put("pers_name", name);
        v.put("pers_group", group);
        long id = ContentUris.parseId(resolver().insert(PersonsProvider.personsUri, v));
        v = new ContentValues();
        v.put("plist_list_id", 1);
        v.put("plist_person_id", id);
        v.put("plist_person_budget", budget);
        resolver().insert(Uri.withAppendedPath(ListsProvider.personsUri, "1"), v);
        return id;
    }

    static long gift(long personId, String desc, double price, int bought, int idea, int wrapped) {
        ContentValues v = new ContentValues();
        v.put("gift_list_id", 1);
        v.put("gift_person_id", personId);
        v.put("gift_desc", desc);
        v.put("gift_paid_price", price);
        v.put("gift_bought", bought);
        v.put("gift_is_idea", idea);
        v.put("gift_wrapped", wrapped);
        return ContentUris.parseId(resolver().insert(GiftsProvider.giftsUri, v));
    }

    /** Launches the app to Home, with the drawer (open on a first start) closed. */
    static Home launchHome() throws Exception {
        Home home = (Home) Launcher.launch(false).get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        Launcher.settle();
        return home;
    }

    /** Draws the window frame by frame for a second, so that sliding views (the drawer) move. */
    static void drawFrames(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            root.draw(canvas);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
        }
    }

    static void selectTab(Home home, int index) throws Exception {
        TabLayout tabs = home.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        Launcher.settle();
    }

    /** The list of the page shown on the current tab. */
    static ListView pageList(Home home) {
        return page(home).getView().findViewById(R.id.list);
    }

    /** The text of each row as shown: a header's title, a row's first text. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(String.valueOf(firstText(row).getText()));
        }
        return rows;
    }

    static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            TextView text = child instanceof ViewGroup || child instanceof TextView ? firstText(child) : null;
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    static int position(ListView list, String text) {
        return rows(list).indexOf(text);
    }

    static void clickRow(ListView list, String text) throws Exception {
        int position = position(list, text);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        Launcher.settle();
    }

    @Test
    public void budgetTabShowsTotalsCountdownAndCompletion() throws Exception {
        ContentValues budget = new ContentValues();
        budget.put("list_overall_budget", 100);
        resolver().update(ContentUris.withAppendedId(ListsProvider.listsUri, 1), budget, null, null);
        long anna = person("Anna", "Family", 50.0);
        long bob = person("Bob", null, null);
        gift(anna, "Book", 30, 1, 0, 1);
        gift(anna, "Scarf", 20, 0, 0, 0);
        gift(bob, "Watch", 60, 1, 0, 0);
        gift(bob, "Puzzle", 15, 0, 1, 0);

        Home home = launchHome();

        // Christmas comes in the days the app counts; after it, none are left.
        int days = Math.max(0, Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR) - 6
                - Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        assertEquals(home.getResources().getQuantityString(R.plurals.DDays, days, days), text(home, R.id.countdown));
        assertEquals("$90.00", text(home, R.id.total));
        assertEquals("$100.00", text(home, R.id.infoBudget));
        assertEquals("$100.00", text(home, R.id.budget));
        assertEquals("$90.00", text(home, R.id.totalPurchased));
        // Spent 90 of 100: 10 left, in green; planned 90 + 20 to buy: 10 over the budget, in red.
        assertEquals("$10.00", text(home, R.id.totalLeft));
        assertEquals(home.getColor(R.color.cg_color_green), ((TextView) home.findViewById(R.id.totalLeft)).getCurrentTextColor());
        assertEquals("$110.00", text(home, R.id.totalPlanned));
        assertEquals("$10.00", text(home, R.id.totalOverBudget));
        assertEquals(home.getColor(R.color.cg_color_light_red), ((TextView) home.findViewById(R.id.totalOverBudget)).getCurrentTextColor());
        assertEquals(90, ((android.widget.ProgressBar) home.findViewById(R.id.spentProgress)).getProgress());
        assertEquals(100, ((android.widget.ProgressBar) home.findViewById(R.id.plannedProgress)).getProgress());
        assertEquals("2", text(home, R.id.nbPurchased));
        assertEquals("1", text(home, R.id.nbToBuy));
        assertEquals("3", text(home, R.id.nbPlanned));
        assertEquals("1", text(home, R.id.nbIdeas));
        assertEquals("$15.00", text(home, R.id.totalIdeas));
        // One gift of three is bought and wrapped.
        java.lang.reflect.Field percentage = PieView.class.getDeclaredField("percentage");
        percentage.setAccessible(true);
        assertEquals(33.3f, (float) percentage.get(home.findViewById(R.id.completePieView)), 0.1f);
        Launcher.save(home, "home-budget");

        // The budget box opens the to-do list.
        View box = home.findViewById(R.id.nbPlanned);
        while (!box.isClickable()) {
            box = (View) box.getParent();
        }
        box.performClick();
        Launcher.settle();
        assertEquals(1004, home.currentFragmentId);
    }

    /** Presses a button of the dialog last shown (an appcompat or a platform alert dialog). */
    static void answer(int which) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((AlertDialog) dialog).getButton(which).performClick();
        }
        Launcher.settle();
    }

    static String text(Home home, int id) {
        return String.valueOf(((TextView) home.findViewById(id)).getText());
    }

    @Test
    public void withoutABudgetOrGroupsTheBudgetShowsDashesAndTheGroupFilterIsOff() throws Exception {
        long bob = person("Bob", null, null);
        gift(bob, "Watch", 60, 1, 0, 0);
        Home home = launchHome();
        assertEquals(" - ", text(home, R.id.budget));
        assertEquals(" - ", text(home, R.id.totalLeft));
        assertEquals(" - ", text(home, R.id.totalOverBudget));
        assertEquals("$60.00", text(home, R.id.totalPurchased));

        selectTab(home, 1);
        shadowOf(home).clickMenuItem(R.id.actionSortFilterList);
        Launcher.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.filterGroups).isEnabled());
        // Cancel keeps the sort as it was.
        ((Spinner) dialog.findViewById(R.id.sortOrder)).setSelection(1);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(0, AppPreferences.getInstance(home).getPeopleSortOrder());
    }

    @Test
    public void peopleTabListsThePeopleByGroupAndOpensTheirGifts() throws Exception {
        long anna = person("Anna", "Family", 50.0);
        long bob = person("Bob", null, null);
        long carl = person("Carl", "Family", null);
        gift(anna, "Book", 30, 1, 0, 1);
        gift(carl, "Kite", 10, 0, 0, 0);
        gift(carl, "Ball", 5, 0, 0, 0);

        Home home = launchHome();
        selectTab(home, 1);
        ListView list = pageList(home);
        assertEquals(List.of(" - ", "Bob", "Family", "Anna", "Carl"), rows(list));
        View annaRow = list.getAdapter().getView(position(list, "Anna"), null, list);
        assertEquals("(1) Book", String.valueOf(((TextView) annaRow.findViewById(R.id.persIdeas)).getText()));
        Launcher.save(home, "home-people");

        clickRow(list, "Carl");
        assertEquals(1003, home.currentFragmentId);
        assertEquals(carl, ((PersonViewFragment) home.getSupportFragmentManager().findFragmentById(R.id.container)).personId);
    }

    @Test
    public void peopleFilterDialogSortsAndFiltersThePeople() throws Exception {
        long anna = person("Anna", "Family", null);
        person("Bob", null, null);
        long carl = person("Carl", "Family", null);
        long dora = person("Dora", "Friends", null);
        gift(anna, "Book", 30, 1, 0, 1);
        gift(carl, "Kite", 10, 0, 0, 0);
        gift(carl, "Ball", 5, 0, 0, 0);
        gift(dora, "Pen", 5, 1, 0, 0);

        Home home = launchHome();
        selectTab(home, 1);
        shadowOf(home).clickMenuItem(R.id.actionSortFilterList);
        Launcher.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gift count, descending; the groups stay in their order.
        ((Spinner) dialog.findViewById(R.id.sortField)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.sortOrder)).setSelection(1);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(" - ", "Bob", "Family", "Carl", "Anna", "Friends", "Dora"), rows(pageList(home)));

        // Hide those whose gifts are all bought and wrapped (Anna), in the group Family only.
        shadowOf(home).clickMenuItem(R.id.actionSortFilterList);
        Launcher.settle();
        dialog = ShadowDialog.getLatestDialog();
        Spinner groups = dialog.findViewById(R.id.filterGroups);
        assertEquals(4, groups.getCount());
        ((Spinner) dialog.findViewById(R.id.filterOpt)).setSelection(2);
        groups.setSelection(2);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(List.of("Family", "Carl"), rows(pageList(home)));
        AppPreferences preferences = AppPreferences.getInstance(home);
        assertEquals("Family", preferences.getPeopleGroup());

        // The people without a group, with no gift.
        shadowOf(home).clickMenuItem(R.id.actionSortFilterList);
        Launcher.settle();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(2, ((Spinner) dialog.findViewById(R.id.filterGroups)).getSelectedItemPosition());
        ((Spinner) dialog.findViewById(R.id.filterOpt)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.filterGroups)).setSelection(1);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(List.of(" - ", "Bob"), rows(pageList(home)));

        // Reset: every person again, by name.
        shadowOf(home).clickMenuItem(R.id.actionSortFilterList);
        Launcher.settle();
        dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Launcher.settle();
        assertNull(preferences.getPeopleGroup());
        assertEquals(List.of(" - ", "Bob", "Family", "Anna", "Carl", "Friends", "Dora"), rows(pageList(home)));
    }

    @Test
    public void giftsTabOpensAGiftShowsItsPhotoAndDeletesItWithThePhoto() throws Exception {
        long anna = person("Anna", null, null);
        long bob = person("Bob", null, null);
        long book = gift(anna, "Book", 30, 1, 0, 1);
        gift(bob, "Watch", 60, 2, 0, 0);
        gift(bob, "Puzzle", 15, 0, 1, 0);
        File photo = new File(AppHelper.getGiftsDirectory(RuntimeEnvironment.getApplication()), "book.png");
        photo.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues v = new ContentValues();
        v.put("gift_photo_filename", "book.png");
        resolver().update(ContentUris.withAppendedId(GiftsProvider.giftsUri, book), v, null, null);

        Home home = launchHome();
        selectTab(home, 2);
        ListView list = pageList(home);
        assertEquals(List.of("Anna", "Book", "Bob", "Watch", "Puzzle"), rows(list));
        View watch = list.getAdapter().getView(3, null, list);
        assertEquals("Ordered", String.valueOf(((TextView) watch.findViewById(R.id.giftPersonName)).getText()));
        Launcher.save(home, "home-gifts");

        // The thumbnail shows the photo over the page; a tap on it hides it.
        View bookRow = list.getAdapter().getView(1, null, list);
        bookRow.findViewById(R.id.giftIcon).performClick();
        View overlay = ((View) list.getParent()).findViewById(R.id.photoView);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        clickRow(list, "Book");
        GiftViewDialogFragment view = (GiftViewDialogFragment) home.getFragmentManager().findFragmentByTag("GiftViewDialog");
        assertEquals(book, view.giftId);
        view.dismiss();
        Launcher.settle();

        // A long press asks first; cancel keeps the gift, OK deletes it with its photo.
        int position = position(list, "Book");
        list.getOnItemLongClickListener().onItemLongClick(list, bookRow, position, book);
        answer(AlertDialog.BUTTON_NEGATIVE);
        Launcher.settle();
        assertTrue(photo.exists());
        list.getOnItemLongClickListener().onItemLongClick(list, bookRow, position, book);
        answer(AlertDialog.BUTTON_POSITIVE);
        Launcher.settle();
        assertFalse(photo.exists());
        Cursor cursor = resolver().query(ContentUris.withAppendedId(GiftsProvider.giftsUri, book), null, null, null, null);
        assertEquals(0, cursor.getCount());
        cursor.close();
        assertEquals(List.of("Bob", "Watch", "Puzzle"), rows(pageList(home)));
    }

    @Test
    public void giftsSortDialogFiltersTheGiftsTabAndOtherTabsHaveNoFilter() throws Exception {
        long anna = person("Anna", null, null);
        gift(anna, "Book", 30, 1, 0, 1);
        gift(anna, "Watch", 60, 2, 0, 0);
        gift(anna, "Puzzle", 15, 0, 1, 0);

        Home home = launchHome();
        selectTab(home, 2);
        shadowOf(home).clickMenuItem(R.id.actionSortFilterList);
        Launcher.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Launcher.settle();
        assertEquals(2, AppPreferences.getInstance(home).getGiftFilter());
        assertEquals(List.of("Anna", "Watch"), rows(pageList(home)));

        // No ideas: both gifts.
        shadowOf(home).clickMenuItem(R.id.actionSortFilterList);
        Launcher.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Launcher.settle();
        assertEquals(List.of("Anna", "Book", "Watch"), rows(pageList(home)));

        selectTab(home, 0);
        shadowOf(home).clickMenuItem(R.id.actionSortFilterList);
        Launcher.settle();
        assertNotNull(Launcher.findText(home.getWindow().getDecorView(), home.getString(R.string.NoFilterOptionsAvailable)));
        // The floating menu moves up over the message (MoveUpwardBehaviour).
        assertTrue(home.findViewById(R.id.floatingMenu).getTranslationY() < 0);
    }

    @Test
    public void closetAndToDoTabsKeepTheListTitleAndTheTabIsRemembered() throws Exception {
        Home home = launchHome();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        View floatingMenu = home.findViewById(R.id.floatingMenu);
        selectTab(home, 3);
        assertTrue(page(home) instanceof unnamed.InClosetFragment);
        assertEquals(year, home.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, floatingMenu.getVisibility());
        selectTab(home, 4);
        assertTrue(page(home) instanceof unnamed.HomeContentFragment2);
        assertEquals(View.GONE, floatingMenu.getVisibility());
        assertEquals(4, AppPreferences.getInstance(home).getCurrentTab());

        // Back from the to-do screen makes the home content again, on the tab left.
        shadowOf(home).clickMenuItem(R.id.actionToDoList);
        Launcher.settle();
        assertEquals(1004, home.currentFragmentId);
        home.onBackPressed();
        Launcher.settle();
        assertEquals(1002, home.currentFragmentId);
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(page(home) instanceof unnamed.HomeContentFragment2);
    }

    static androidx.fragment.app.Fragment page(Home home) {
        ViewPager pager = home.findViewById(R.id.viewpager);
        HomeContentFragment content = (HomeContentFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        return content.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
    }
}
