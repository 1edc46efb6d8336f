/*
 * Tests the two editor dialogs: the person editor, opened from the floating menu or through the
 * access manager, and the list editor, opened from the manage-lists popup menu. Each test runs the
 * same way: open the editor, find its dialog fragment by tag after settling, type into its fields,
 * press the positive button, then read the row back with a content-provider query. A blank
 * required name must keep the dialog open and put an error on the field. A valid save writes the
 * name, group and budgets.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.elvedex.android.christmasgifts.content.ListsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonListEditorTest {

    /**
     * Settles first, because the fragment is added later and a lookup by tag would otherwise find
     * nothing; the tag is the failure message.
     */
    static DialogFragment dialog(Activity home, String tag) throws Exception {
        Launcher.settle();
        DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    /**
     * Sets the text directly, with no key events, so only the value the dialog reads on save
     * counts.
     */
    static void type(DialogFragment dialog, int id, String text) {
        ((EditText) dialog.getView().findViewById(id)).setText(text);
    }

    /**
     * Queries the people of one list by appending the list id to the persons URI, and matches the
     * name as a quoted literal. The columns are read by index: 0 id, 1 group, 2 budget. The
     * assertion leaves the cursor on the first match, and the caller closes it.
     */
    static Cursor personInList(long listId, String name) {
        Cursor cursor = GiftsData.resolver().query(ContentUris.withAppendedId(ListsProvider.personsUri, listId),
                new String[]{"pers_id", "pers_group", "plist_person_budget"}, "pers_name='" + name + "'", null, null);
        assertTrue(name, cursor.moveToFirst());
        return cursor;
    }

    /** Floating menu, new person: the name is needed; name, group (suggested) and budget land in the list. Then edited. */
    @Test
    public void newPersonThenEdited() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        GiftsData.addPersonToList(listId, "Ann", "Family", null);

        home.findViewById(R.id.actionNewPerson).performClick();
        DialogFragment editor = dialog(home, "PersonEditDialog");
        // The group field suggests groups already in use; the group of the person added above
        // comes first.
        assertEquals("Family", ((AutoCompleteTextView) editor.getView().findViewById(R.id.personGroup)).getAdapter().getItem(0));
        type(editor, R.id.personGroup, "Family");
        // With a group but no name, the save is refused: the name field shows the warning and the
        // dialog stays up.
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.WarnPersonNameRequired),
                ((EditText) editor.getView().findViewById(R.id.personName)).getError().toString());
        assertTrue(editor.getDialog().isShowing());
        type(editor, R.id.personName, "Dan");
        type(editor, R.id.personBudget, "40");
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // Either the fragment has gone or its dialog is hidden; both count as closed.
        assertTrue(!editor.isAdded() || !editor.getDialog().isShowing());
        Cursor dan = personInList(listId, "Dan");
        assertEquals("Family", dan.getString(1));
        assertEquals(40, dan.getDouble(2), 0.001);
        long danId = dan.getLong(0);
        dan.close();

        ((ChristmasGiftsApp) home.getApplication()).getAccessManager().showPersonEditor(home.getFragmentManager(), danId, listId);
        editor = dialog(home, "PersonEditDialog");
        assertEquals("Dan", ((EditText) editor.getView().findViewById(R.id.personName)).getText().toString());
        // The saved budget of 40 comes back into the field as "40".
        assertEquals("40", ((EditText) editor.getView().findViewById(R.id.personBudget)).getText().toString());
        type(editor, R.id.personName, "Daniel");
        // Clearing the budget must store null, not 0, which isNull checks below.
        type(editor, R.id.personBudget, "");
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        Cursor daniel = personInList(listId, "Daniel");
        // Renaming edits the same row: the id read before is the id found under the new name.
        assertEquals(danId, daniel.getLong(0));
        assertTrue(daniel.isNull(2));
        daniel.close();
    }

    /** Manage lists, a list's Edit: the name is needed; name and both budgets are saved. */
    @Test
    public void listEditedFromManageLists() throws Exception {
        Activity home = Launcher.launch(false).get();
        long listId = GiftsData.listId();
        home.findViewById(R.id.actionViewLists).performClick();
        Launcher.settle();
        ListView lists = home.findViewById(R.id.lists);
        // Rows on the lists screen show list names, so the current list's name picks its row, and
        // tapping the row opens the popup menu that holds Edit.
        Launcher.tapRow(lists, ((ChristmasGiftsApp) home.getApplication()).getListName(home, listId));
        Launcher.clickPopupMenuItem(R.id.menuEdit);
        DialogFragment editor = dialog(home, "ListEditDialog");
        assertEquals(((ChristmasGiftsApp) home.getApplication()).getListName(home, listId),
                ((EditText) editor.getView().findViewById(R.id.listName)).getText().toString());
        // A single space counts as no name.
        type(editor, R.id.listName, " ");
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.WarnListNameRequired),
                ((EditText) editor.getView().findViewById(R.id.listName)).getError().toString());
        type(editor, R.id.listName, "Christmas");
        type(editor, R.id.listOverallBudget, "500");
        type(editor, R.id.listPerPersonBudget, "50");
        Launcher.answerLastDialog(DialogInterface.BUTTON_POSITIVE);
        // Reads the list row by id from the lists URI; the columns by index are name, overall
        // budget and per-person budget.
        Cursor list = GiftsData.resolver().query(ContentUris.withAppendedId(ListsProvider.listsUri, listId),
                new String[]{"list_name", "list_overall_budget", "list_per_person_budget"}, null, null, null);
        assertTrue(list.moveToFirst());
        assertEquals("Christmas", list.getString(0));
        assertEquals(500, list.getDouble(1), 0.001);
        assertEquals(50, list.getDouble(2), 0.001);
        list.close();
        // The lists screen shows the new name without being reopened.
        assertNotNull(Launcher.findText(lists, "Christmas"));
    }
}
