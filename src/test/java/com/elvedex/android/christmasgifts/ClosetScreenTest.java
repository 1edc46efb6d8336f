package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.elvedex.android.christmasgifts.app.GiftEditorLite;
import com.elvedex.android.christmasgifts.content.InClosetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.InClosetFragment;

/** The closet screen (1007): the spare gifts in sections, a new one from its menu, open, assign and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClosetScreenTest {

    static long closetGift(String desc, int bought, int wrapped) {
        ContentValues v = new ContentValues();
        v.put("gift_desc", desc);
        v.put("gift_bought", bought);
        v.put("gift_wrapped", wrapped);
        return ContentUris.parseId(ToDoScreenTest.resolver.insert(InClosetProvider.closetUri, v));
    }

    static Activity openCloset() throws Exception {
        Activity home = ToDoScreenTest.home();
        ToDoScreenTest.menu(home, R.id.actionCloset);
        Launcher.settle();
        return home;
    }

    @Test
    public void closetShowsItsGiftsUnderTheirSections() throws Exception {
        closetGift("Scarf", 1, 1);
        closetGift("Socks", 1, 0);
        closetGift("Lamp", 2, 0);
        closetGift("Mug", 1, 1);
        Activity home = openCloset();
        assertTrue(ToDoScreenTest.screen(home) instanceof InClosetFragment);
        assertEquals(home.getString(R.string.InCloset), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        Launcher.save(home, "closet-screen");

        // each gift under its own section, whatever order they were added in
        ListView list = home.findViewById(R.id.list);
        String[] rows = {"Wrapped", "Mug", "Scarf", "To wrap", "Socks", "Ordered", "Lamp"};
        assertEquals(rows.length, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertNotNull(rows[i], Launcher.findText(list.getChildAt(i), rows[i]));
        }
    }

    @Test
    public void newClosetGiftFromTheMenuOpensTheEditorInClosetMode() throws Exception {
        Activity home = openCloset();
        ToDoScreenTest.menu(home, R.id.actionNewInClosetGift);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(GiftEditorLite.class.getName(), editor.getComponent().getClassName());
        assertEquals(0L, editor.getLongExtra("giftId", -1));
        assertTrue(editor.getBooleanExtra("inCloset", false));
    }

    @Test
    public void tapOpensTheGiftDialogThatAssignsTheGift() throws Exception {
        long scarf = closetGift("Scarf", 1, 1);
        Activity home = openCloset();
        ToDoScreenTest.tapRow(home.findViewById(R.id.list), "Scarf");
        Launcher.settle();
        DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag("GiftViewDialog");
        dialog.getDialog().findViewById(R.id.actionAssign).performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(GiftEditorLite.class.getName(), editor.getComponent().getClassName());
        assertEquals(scarf, editor.getLongExtra("giftId", -1));
        assertTrue(editor.getBooleanExtra("assign", false));
    }

    @Test
    public void longPressDeletesTheGiftOnceConfirmed() throws Exception {
        closetGift("Scarf", 1, 1);
        closetGift("Socks", 1, 0);
        Activity home = openCloset();
        ListView list = home.findViewById(R.id.list);

        // cancelled: the gift stays
        longPress(list, "Scarf");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.settle();
        try (Cursor left = closet()) {
            assertEquals(2, left.getCount());
        }

        longPress(list, "Scarf");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        try (Cursor left = closet()) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("Socks", left.getString(1));
        }
        assertNull(Launcher.findText(list, "Scarf"));
        assertNotNull(Launcher.findText(list, "Socks"));
    }

    static void longPress(ListView list, String text) {
        View row = ToDoScreenTest.row(list, text);
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getAdapter().getItemId(position));
    }

    static Cursor closet() {
        return ToDoScreenTest.resolver.query(InClosetProvider.closetUri, null, null, null, null);
    }
}
