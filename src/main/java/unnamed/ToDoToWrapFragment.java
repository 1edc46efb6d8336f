/*
 * Reuses all of the to-buy page's views, adapter, listeners and loader handling, and changes only
 * the query: gift_bought=1 instead of 0, with the same other filters and sort.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elvedex.android.christmasgifts.content.GiftsProvider;

/**
 * The to-wrap page of the to-do list: the gifts of the current list that are bought and not wrapped
 * yet. Rows and check box are the to-buy page's: clearing the box puts the gift back to buy.
 */
public class ToDoToWrapFragment extends ToDoToBuyFragment {

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        setLoadingState(View.VISIBLE);
        listId = appState.getCurrentListId();
        // The list id is bound as a selection argument instead of being joined into the text; for
        // listId 3 the argument is "3".
        return new CursorLoader(getActivity(), GiftsProvider.personsUri, PROJECTION,
                "gift_is_idea=0 AND gift_taken_by IS NULL AND gift_bought=1 AND gift_wrapped=0 AND gift_list_id=?",
                new String[]{String.valueOf(listId)}, "gift_store ASC,pers_name ASC");
    }
}
