/*
 * Robolectric tests of the home activity's tabs, by index: 0 budget, 1 people, 2 gifts, 3 closet,
 * 4 to-do. Each test seeds the default list (id 1) through GiftsData, launches Home with Launcher,
 * selects a tab and reads the rows, texts, colours and preferences it shows. The people and gifts
 * tabs share the toolbar's sort and filter action; its dialogs store the choice in AppPreferences,
 * so the tests check both the rows shown and the stored preference. The last tests recreate the
 * activity through its controller to show that an open dialog still stores its choice, and that
 * the chosen tab survives a trip to the to-do screen.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.elvedex.android.christmasgifts.app.Home;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import az.plainpie.PieView;
import unnamed.AppHelper;
import unnamed.AppPreferences;
import unnamed.Gift;
import unnamed.GiftViewDialogFragment;
import unnamed.PersonViewFragment;

/** The home screen's tabs: budget, people, gifts, closet and to-do. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {

    @Test
    public void budgetTabShowsTotalsCountdownAndCompletion() throws Exception {
        // The list's overall budget of 100 is what the budget fields show; the first person's own
        // budget of 50 does not change those totals.
        GiftsData.update(ContentUris.withAppendedId(ListsProvider.listsUri, 1), "list_overall_budget", 100);
        long anna = GiftsData.addPersonToList(1, "Anna", "Family", 50.0);
        long bob = GiftsData.addPersonToList(1, "Bob", null, null);
        // Prices: the wrapped 30 and the to-wrap 60 count as bought (90), the to-buy 20 is planned
        // but unbought, and the idea's 15 counts only among ideas.
        GiftsData.addGift(1, anna, "Book", Gift.WRAPPED, "gift_paid_price", 30);
        GiftsData.addGift(1, anna, "Scarf", Gift.TOBUY, "gift_paid_price", 20);
        GiftsData.addGift(1, bob, "Watch", Gift.TOWRAP, "gift_paid_price", 60);
        GiftsData.addGift(1, bob, "Puzzle", Gift.IDEA, "gift_paid_price", 15);

        Home home = Launcher.launchHome();
        View screen = home.getWindow().getDecorView();

        // Christmas comes in the days the app counts; after it, none are left.
        int days = Math.max(0, Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR) - 6
                - Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // The count runs to the year's last day minus 6, which is December 25 in a year of either
        // length; max keeps it at 0 after that day.
        assertEquals(home.getResources().getQuantityString(R.plurals.DDays, days, days), Launcher.text(screen, R.id.countdown));
        // The total is the 90 bought, without the to-buy 20 or the idea 15.
        assertEquals("$90.00", Launcher.text(screen, R.id.total));
        assertEquals("$100.00", Launcher.text(screen, R.id.infoBudget));
        assertEquals("$100.00", Launcher.text(screen, R.id.budget));
        assertEquals("$90.00", Launcher.text(screen, R.id.totalPurchased));
        // Spent 90 of 100: 10 left, in green; planned 90 + 20 to buy: 10 over the budget, in red.
        assertEquals("$10.00", Launcher.text(screen, R.id.totalLeft));
        // What is left is 100 - 90 = 10, shown in green.
        assertEquals(home.getColor(R.color.cg_color_green), ((TextView) home.findViewById(R.id.totalLeft)).getCurrentTextColor());
        assertEquals("$110.00", Launcher.text(screen, R.id.totalPlanned));
        assertEquals("$10.00", Launcher.text(screen, R.id.totalOverBudget));
        assertEquals(home.getColor(R.color.cg_color_light_red), ((TextView) home.findViewById(R.id.totalOverBudget)).getCurrentTextColor());
        // Spent progress is 90 of 100. Planned is 110, which the bar shows as 100.
        assertEquals(90, ((android.widget.ProgressBar) home.findViewById(R.id.spentProgress)).getProgress());
        assertEquals(100, ((android.widget.ProgressBar) home.findViewById(R.id.plannedProgress)).getProgress());
        // Counts: two bought (wrapped and to wrap), one to buy, three planned, and one idea.
        assertEquals("2", Launcher.text(screen, R.id.nbPurchased));
        assertEquals("1", Launcher.text(screen, R.id.nbToBuy));
        assertEquals("3", Launcher.text(screen, R.id.nbPlanned));
        assertEquals("1", Launcher.text(screen, R.id.nbIdeas));
        assertEquals("$15.00", Launcher.text(screen, R.id.totalIdeas));
        // One gift of three is bought and wrapped.
        java.lang.reflect.Field percentage = PieView.class.getDeclaredField("percentage");
        // setAccessible lets the private percentage field be read by reflection.
        percentage.setAccessible(true);
        // One gift of three gives 33.3 percent, within 0.1.
        assertEquals(33.3f, (float) percentage.get(home.findViewById(R.id.completePieView)), 0.1f);
        Launcher.save(home, "home-budget");

        // The budget box opens the to-do list.
        View box = home.findViewById(R.id.nbPlanned);
        // Walks up from the count view to its first clickable ancestor, which takes the box's tap.
        while (!box.isClickable()) {
            box = (View) box.getParent();
        }
        box.performClick();
        Launcher.settle();
        // The box's tap leads to the to-do screen, 1004.
        assertEquals(1004, home.currentFragmentId);
    }

    @Test
    public void withoutABudgetOrGroupsTheBudgetShowsDashesAndTheGroupFilterIsOff() throws Exception {
        long bob = GiftsData.addPersonToList(1, "Bob", null, null);
        GiftsData.addGift(1, bob, "Watch", Gift.TOWRAP, "gift_paid_price", 60);
        Home home = Launcher.launchHome();
        View screen = home.getWindow().getDecorView();
        // With no overall budget, the budget, left and over fields show " - ", while the purchased
        // total still shows.
        assertEquals(" - ", Launcher.text(screen, R.id.budget));
        assertEquals(" - ", Launcher.text(screen, R.id.totalLeft));
        assertEquals(" - ", Launcher.text(screen, R.id.totalOverBudget));
        assertEquals("$60.00", Launcher.text(screen, R.id.totalPurchased));

        Launcher.selectTab(home, 1);
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No person has a group, so the group filter spinner is disabled.
        assertFalse(dialog.findViewById(R.id.filterGroups).isEnabled());
        // Cancel keeps the sort as it was.
        ((Spinner) dialog.findViewById(R.id.sortOrder)).setSelection(1);
        Launcher.answerLastDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Cancel leaves the stored people sort order at 0, although the spinner was changed.
        assertEquals(0, AppPreferences.getInstance(home).getPeopleSortOrder());
    }

    @Test
    public void peopleTabListsThePeopleByGroupAndOpensTheirGifts() throws Exception {
        long anna = GiftsData.addPersonToList(1, "Anna", "Family", 50.0);
        long bob = GiftsData.addPersonToList(1, "Bob", null, null);
        long carl = GiftsData.addPersonToList(1, "Carl", "Family", null);
        GiftsData.addGift(1, anna, "Book", Gift.WRAPPED, "gift_paid_price", 30);
        GiftsData.addGift(1, carl, "Kite", Gift.TOBUY, "gift_paid_price", 10);
        GiftsData.addGift(1, carl, "Ball", Gift.TOBUY, "gift_paid_price", 5);

        Home home = Launcher.launchHome();
        Launcher.selectTab(home, 1);
        ListView list = Launcher.shownList(Launcher.screen(home));
        // People without a group come first under a " - " header; each group name is then its own
        // header row, with its people by name.
        assertEquals(List.of(" - ", "Bob", "Family", "Anna", "Carl"), Launcher.rowTexts(list));
        View annaRow = list.getAdapter().getView(Launcher.rowTexts(list).indexOf("Anna"), null, list);
        // persIdeas shows the number of the person's gifts in brackets, then the gift's
        // description.
        assertEquals("(1) Book", String.valueOf(((TextView) annaRow.findViewById(R.id.persIdeas)).getText()));
        Launcher.save(home, "home-people");

        Launcher.tapRow(list, "Carl");
        assertEquals(1003, home.currentFragmentId);
        // Tapping a person opens the person screen, 1003, on that person's id.
        assertEquals(carl, ((PersonViewFragment) home.getSupportFragmentManager().findFragmentById(R.id.container)).personId);
    }

    @Test
    public void peopleFilterDialogSortsAndFiltersThePeople() throws Exception {
        long anna = GiftsData.addPersonToList(1, "Anna", "Family", null);
        GiftsData.addPersonToList(1, "Bob", null, null);
        long carl = GiftsData.addPersonToList(1, "Carl", "Family", null);
        long dora = GiftsData.addPersonToList(1, "Dora", "Friends", null);
        GiftsData.addGift(1, anna, "Book", Gift.WRAPPED, "gift_paid_price", 30);
        GiftsData.addGift(1, carl, "Kite", Gift.TOBUY, "gift_paid_price", 10);
        GiftsData.addGift(1, carl, "Ball", Gift.TOBUY, "gift_paid_price", 5);
        GiftsData.addGift(1, dora, "Pen", Gift.TOWRAP, "gift_paid_price", 5);

        Home home = Launcher.launchHome();
        Launcher.selectTab(home, 1);
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gift count, descending; the groups stay in their order.
        ((Spinner) dialog.findViewById(R.id.sortField)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.sortOrder)).setSelection(1);
        Launcher.answerLastDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // The person with two gifts now comes before the one with one inside Family; the
        // one-person groups do not change.
        assertEquals(List.of(" - ", "Bob", "Family", "Carl", "Anna", "Friends", "Dora"), Launcher.rowTexts(Launcher.shownList(Launcher.screen(home))));

        // Hide those whose gifts are all bought and wrapped (Anna), in the group Family only.
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        dialog = ShadowDialog.getLatestDialog();
        Spinner groups = dialog.findViewById(R.id.filterGroups);
        // Four entries with two groups: position 1 is the no-group choice and position 2 is
        // Family, as the checks below show.
        assertEquals(4, groups.getCount());
        ((Spinner) dialog.findViewById(R.id.filterOpt)).setSelection(2);
        groups.setSelection(2);
        Launcher.answerLastDialog(AlertDialog.BUTTON_POSITIVE);
        // The all-bought-and-wrapped person is hidden, and the other groups go with the Family
        // filter.
        assertEquals(List.of("Family", "Carl"), Launcher.rowTexts(Launcher.shownList(Launcher.screen(home))));
        AppPreferences preferences = AppPreferences.getInstance(home);
        assertEquals("Family", preferences.getPeopleGroup());

        // The people without a group, with no gift.
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        dialog = ShadowDialog.getLatestDialog();
        // The dialog reopens on the group it stored, position 2.
        assertEquals(2, ((Spinner) dialog.findViewById(R.id.filterGroups)).getSelectedItemPosition());
        ((Spinner) dialog.findViewById(R.id.filterOpt)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.filterGroups)).setSelection(1);
        Launcher.answerLastDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of(" - ", "Bob"), Launcher.rowTexts(Launcher.shownList(Launcher.screen(home))));

        // Reset: every person again, by name.
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        Launcher.answerLastDialog(AlertDialog.BUTTON_NEUTRAL);
        // Reset clears the stored group to null.
        assertNull(preferences.getPeopleGroup());
        assertEquals(List.of(" - ", "Bob", "Family", "Anna", "Carl", "Friends", "Dora"), Launcher.rowTexts(Launcher.shownList(Launcher.screen(home))));
    }

    @Test
    public void giftsTabOpensAGiftShowsItsPhotoAndDeletesItWithThePhoto() throws Exception {
        long anna = GiftsData.addPersonToList(1, "Anna", null, null);
        long bob = GiftsData.addPersonToList(1, "Bob", null, null);
        // A real 8x8 PNG is written into the gifts directory so the thumbnail has a file and its
        // deletion can be checked; mkdirs creates the directory first.
        File photo = new File(AppHelper.getGiftsDirectory(RuntimeEnvironment.getApplication()), "book.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // gift_photo_filename holds only the file name, matching the file just written in the
        // gifts directory.
        long book = GiftsData.addGift(1, anna, "Book", Gift.WRAPPED, "gift_paid_price", 30, "gift_photo_filename", "book.png");
        GiftsData.addGift(1, bob, "Watch", Gift.ORDERED, "gift_paid_price", 60);
        GiftsData.addGift(1, bob, "Puzzle", Gift.IDEA, "gift_paid_price", 15);

        Home home = Launcher.launchHome();
        Launcher.selectTab(home, 2);
        ListView list = Launcher.shownList(Launcher.screen(home));
        // Each person's header row comes before their gifts, so index 1 is the book and index 3
        // the watch.
        assertEquals(List.of("Anna", "Book", "Bob", "Watch", "Puzzle"), Launcher.rowTexts(list));
        View watch = list.getAdapter().getView(3, null, list);
        // On a gift row, giftPersonName shows the status text, here Ordered.
        assertEquals("Ordered", String.valueOf(((TextView) watch.findViewById(R.id.giftPersonName)).getText()));
        Launcher.save(home, "home-gifts");

        // The thumbnail shows the photo over the page; a tap on it hides it.
        list.getAdapter().getView(1, null, list).findViewById(R.id.giftIcon).performClick();
        // The photo overlay is found in the list's parent, not in the list's rows.
        View overlay = ((View) list.getParent()).findViewById(R.id.photoView);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        Launcher.tapRow(list, "Book");
        // The view dialog is found by its tag in the framework fragment manager, not the support
        // one.
        GiftViewDialogFragment view = (GiftViewDialogFragment) home.getFragmentManager().findFragmentByTag("GiftViewDialog");
        assertEquals(book, view.giftId);
        view.dismiss();
        Launcher.settle();

        // A long press asks first; cancel keeps the gift, OK deletes it with its photo.
        Launcher.longPressRow(list, "Book");
        Launcher.answerLastDialog(AlertDialog.BUTTON_NEGATIVE);
        // Cancel keeps the photo file as well as the gift.
        assertTrue(photo.exists());
        Launcher.longPressRow(list, "Book");
        Launcher.answerLastDialog(AlertDialog.BUTTON_POSITIVE);
        // OK removes both the file and the row, and the person's header leaves with their only
        // gift.
        assertFalse(photo.exists());
        assertNull(GiftsData.gift(book));
        assertEquals(List.of("Bob", "Watch", "Puzzle"), Launcher.rowTexts(Launcher.shownList(Launcher.screen(home))));
    }

    @Test
    public void giftsSortDialogFiltersTheGiftsTabAndOtherTabsHaveNoFilter() throws Exception {
        long anna = GiftsData.addPersonToList(1, "Anna", null, null);
        GiftsData.addGift(1, anna, "Book", Gift.WRAPPED, "gift_paid_price", 30);
        GiftsData.addGift(1, anna, "Watch", Gift.ORDERED, "gift_paid_price", 60);
        GiftsData.addGift(1, anna, "Puzzle", Gift.IDEA, "gift_paid_price", 15);

        Home home = Launcher.launchHome();
        Launcher.selectTab(home, 2);
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        // The gifts tab shows an item-list dialog; choosing item 2 stores filter 2, which keeps
        // only the ordered gift.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Launcher.settle();
        assertEquals(2, AppPreferences.getInstance(home).getGiftFilter());
        assertEquals(List.of("Anna", "Watch"), Launcher.rowTexts(Launcher.shownList(Launcher.screen(home))));

        // No ideas: both gifts.
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        // Item 1 hides only the idea.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Launcher.settle();
        assertEquals(List.of("Anna", "Book", "Watch"), Launcher.rowTexts(Launcher.shownList(Launcher.screen(home))));

        Launcher.selectTab(home, 0);
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        // A tab without filters shows the NoFilterOptionsAvailable message in the window instead
        // of a dialog.
        assertNotNull(Launcher.findText(home.getWindow().getDecorView(), home.getString(R.string.NoFilterOptionsAvailable)));
        // The floating menu moves up over the message (MoveUpwardBehaviour).
        assertTrue(home.findViewById(R.id.floatingMenu).getTranslationY() < 0);
    }

    @Test
    public void filterDialogsOpenWhileTheScreenTurnsStillSaveTheChoice() throws Exception {
        ActivityController<? extends Activity> controller = Launcher.launch(false);
        Home home = (Home) controller.get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        Launcher.selectTab(home, 2);
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        home = (Home) controller.recreate().get();
        Launcher.settle();
        // The dialog clicked after recreate still stores filter 3 where the new instance reads it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(3, AppPreferences.getInstance(home).getGiftFilter());

        AppPreferences.getInstance(home).setPeopleGroup("Family");
        Launcher.selectTab(home, 1);
        Launcher.clickMenuItem(home, R.id.actionSortFilterList);
        // The people dialog is answered only after the activity is recreated.
        controller.recreate();
        Launcher.settle();
        Launcher.answerLastDialog(AlertDialog.BUTTON_NEUTRAL);
        // The neutral answer still clears the group set above.
        assertNull(AppPreferences.getInstance(home).getPeopleGroup());
    }

    @Test
    public void closetAndToDoTabsKeepTheListTitleAndTheTabIsRemembered() throws Exception {
        Home home = Launcher.launchHome();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        View floatingMenu = home.findViewById(R.id.floatingMenu);
        Launcher.selectTab(home, 3);
        assertTrue(Launcher.shownPage(Launcher.screen(home)) instanceof unnamed.InClosetFragment);
        // Tab 3 shows the closet fragment but keeps the list's year title, unlike the closet
        // screen opened from the menu.
        assertEquals(year, home.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, floatingMenu.getVisibility());
        Launcher.selectTab(home, 4);
        assertTrue(Launcher.shownPage(Launcher.screen(home)) instanceof unnamed.HomeTodoFragment);
        // The floating menu is hidden on the to-do tab.
        assertEquals(View.GONE, floatingMenu.getVisibility());
        // The chosen tab is stored in the preferences.
        assertEquals(4, AppPreferences.getInstance(home).getCurrentTab());

        // Back from the to-do screen makes the home content again, on the tab left.
        Launcher.clickMenuItem(home, R.id.actionToDoList);
        assertEquals(1004, home.currentFragmentId);
        home.onBackPressed();
        Launcher.settle();
        assertEquals(1002, home.currentFragmentId);
        // The rebuilt home content reopens on the stored tab 4.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(Launcher.shownPage(Launcher.screen(home)) instanceof unnamed.HomeTodoFragment);
    }
}
