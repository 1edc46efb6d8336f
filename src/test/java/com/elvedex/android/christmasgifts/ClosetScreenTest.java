/*
 * Robolectric tests that drive the closet screen inside the home activity. Each test seeds closet
 * gifts through GiftsData, then opens the screen with openCloset, then acts on the list or the
 * menu. It checks one of three things: the rows the ListView shows, the intent queued for
 * GiftEditorLite on the shadow activity, or the rows left behind InClosetProvider.closetUri. The
 * seeding always comes before openCloset, so the screen opens on data that is already there.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.elvedex.android.christmasgifts.app.GiftEditorLite;
import com.elvedex.android.christmasgifts.content.InClosetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Gift;
import unnamed.InClosetFragment;

/** The closet screen (1007): the spare gifts in sections, a new one from its menu, open, assign and delete. */
@RunWith(RobolectricTestRunner.class)
public class ClosetScreenTest {

    /**
     * Launches home and picks the closet action from its menu. The closet is then shown inside
     * home itself, as the instanceof check on Launcher.screen proves, so the activity returned is
     * home and not a new one.
     */
    static Activity openCloset() throws Exception {
        Activity home = Launcher.launchHome();
        Launcher.clickMenuItem(home, R.id.actionCloset);
        return home;
    }

    @Test
    public void closetShowsItsGiftsUnderTheirSections() throws Exception {
        // The gifts are added out of section order (Wrapped, To wrap, Ordered, Wrapped), so the
        // expected rows can only match if the list regroups them.
        GiftsData.addClosetGift("Scarf", Gift.WRAPPED);
        GiftsData.addClosetGift("Socks", Gift.TOWRAP);
        GiftsData.addClosetGift("Lamp", Gift.ORDERED);
        GiftsData.addClosetGift("Mug", Gift.WRAPPED);
        Activity home = openCloset();
        assertTrue(Launcher.screen(home) instanceof InClosetFragment);
        assertEquals(home.getString(R.string.InCloset), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        Launcher.save(home, "closet-screen");

        // each gift under its own section, whatever order they were added in
        ListView list = home.findViewById(R.id.list);
        // The rows are listed top to bottom, each section header followed by its gifts. Mug comes
        // before Scarf even though Scarf was added first.
        String[] rows = {"Wrapped", "Mug", "Scarf", "To wrap", "Socks", "Ordered", "Lamp"};
        // Header rows count as children too, so 3 headers plus 4 gifts give 7. getChildCount only
        // counts rows laid out on screen, so this needs all of them to fit at once.
        assertEquals(rows.length, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            // The expected text doubles as the assertion message, so a failure names the row that
            // was not found at that position.
            assertNotNull(rows[i], Launcher.findText(list.getChildAt(i), rows[i]));
        }
    }

    @Test
    public void newClosetGiftFromTheMenuOpensTheEditorInClosetMode() throws Exception {
        Activity home = openCloset();
        Launcher.clickMenuItem(home, R.id.actionNewInClosetGift);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(GiftEditorLite.class.getName(), editor.getComponent().getClassName());
        // A giftId of 0 asks for a new gift. The default of -1 lets the check tell an absent extra
        // apart from 0.
        assertEquals(0L, editor.getLongExtra("giftId", -1));
        assertTrue(editor.getBooleanExtra("inCloset", false));
    }

    @Test
    public void tapOpensTheGiftDialogThatAssignsTheGift() throws Exception {
        long scarf = GiftsData.addClosetGift("Scarf", Gift.WRAPPED);
        Activity home = openCloset();
        Launcher.tapRow(home.findViewById(R.id.list), "Scarf");
        // The gift dialog lives in the platform fragment manager (getFragmentManager), found by
        // the tag "GiftViewDialog".
        DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag("GiftViewDialog");
        dialog.getDialog().findViewById(R.id.actionAssign).performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(GiftEditorLite.class.getName(), editor.getComponent().getClassName());
        // Assign reuses the id that the seeding returned and sets "assign" where a new closet gift
        // sets "inCloset".
        assertEquals(scarf, editor.getLongExtra("giftId", -1));
        assertTrue(editor.getBooleanExtra("assign", false));
    }

    @Test
    public void longPressDeletesTheGiftOnceConfirmed() throws Exception {
        GiftsData.addClosetGift("Scarf", Gift.WRAPPED);
        GiftsData.addClosetGift("Socks", Gift.TOWRAP);
        Activity home = openCloset();
        ListView list = home.findViewById(R.id.list);

        // cancelled: the gift stays
        Launcher.longPressRow(list, "Scarf");
        // Answering the negative button must leave both rows; a null selection counts every closet
        // row.
        Launcher.answerLastDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, GiftsData.count(InClosetProvider.closetUri, null));

        Launcher.longPressRow(list, "Scarf");
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // try-with-resources closes the cursor even if an assertion inside it fails.
        try (Cursor left = GiftsData.resolver().query(InClosetProvider.closetUri, null, null, null, null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            // After the delete, the one row left must be Socks, read from column 1 of the closet
            // query.
            assertEquals("Socks", left.getString(1));
        }
        // The visible list drops Scarf without the screen being reopened.
        assertNull(Launcher.findText(list, "Scarf"));
        assertNotNull(Launcher.findText(list, "Socks"));
    }
}
