/*
 * Loads the people of the current list through a CursorLoader on ListsProvider's persons uri and
 * shows them in a PeopleByGroupAdapter. A spinner shows while loading, and an empty message shows
 * when there are no rows. onCreateLoader builds the query from the sort and filters in
 * AppPreferences. PEOPLE_PROJECTION computes per-person gift counts as subqueries so the filters
 * can refer to them. Each view creation starts or restarts the loader, and onLoadFinished swaps
 * the cursor and picks either the list or the empty view.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import cw.SmileyLoadingView;

/**
 * Home page for the people of the current list, under one header per group. The sort and the
 * filters are the ones PeopleFilterDialogFragment stored; a tap opens the person's gifts.
 */
public class HomePeopleFragment extends Fragment implements HomeContent.Listener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Columns 0 to 5 are the ones PeopleByGroupAdapter shows: name, group, budget, the number of
     * gifts and their descriptions. gifts_done counts the gifts bought and wrapped.
     */
    public static final String[] PEOPLE_PROJECTION = {
            "plist_person_id _id",
            "pers_name",
            "pers_group",
            "plist_person_budget",
            "(SELECT COUNT(*) FROM gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=0 AND gift_taken_by IS NULL) gifts_count",
            "(SELECT GROUP_CONCAT(gift_desc) FROM gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_is_idea=0 AND gift_taken_by IS NULL) gifts",
            "(SELECT COUNT(*) FROM gifts WHERE gift_list_id=plist_list_id AND gift_person_id=plist_person_id AND gift_bought>0 AND gift_wrapped=1 AND gift_is_idea=0 AND gift_taken_by IS NULL) gifts_done"
    };

    /**
     * Application object, giving the currency and the current list id.
     */
    public ChristmasGiftsApp app;
    public PeopleByGroupAdapter adapter;
    public ListView listView;
    public View emptyView;
    public SmileyLoadingView progressView;

    /**
     * The row id is the _id column, the person id, which goes to showGiftList. The host activity
     * must be a HomeActivity.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ((HomeActivity) getActivity()).showGiftList(id);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that onCreateView and onCreateLoader can use it.
        app = (ChristmasGiftsApp) getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.home_content_people_fragment, container, false);
        // Starts without a cursor; onLoadFinished supplies one.
        adapter = new PeopleByGroupAdapter(getActivity(), null, app.getCurrency());
        listView = (ListView) root.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        emptyView = root.findViewById(R.id.emptyMsg);
        progressView = (SmileyLoadingView) root.findViewById(R.id.progress);

        // The view is made again each time the pager takes the page back, e.g. after the filter
        // dialog, so the query is made again with the stored sort and filters.
        LoaderManager loaderManager = getLoaderManager();
        // initLoader would return the existing loader with its old query, so restartLoader is used
        // when a loader already exists.
        if (loaderManager.getLoader(4531) == null) {
            loaderManager.initLoader(4531, null, this);
        } else {
            loaderManager.restartLoader(4531, null, this);
        }
        return root;
    }

    /**
     * Any value other than GONE shows the spinner and hides both the list and the empty view.
     */
    public final void setLoadingVisible(int visibility) {
        if (visibility == View.GONE) {
            // INVISIBLE rather than GONE keeps the spinner's space in the layout.
            progressView.setVisibility(View.INVISIBLE);
            progressView.stopAnimation();
        } else {
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
            // Both stay hidden until onLoadFinished chooses which one to show.
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Sort field 0 is the name and 1 the number of gifts; filter option 1 keeps the people
     * without gifts and 2 hides those whose gifts are all bought and wrapped. A null group keeps
     * every group, "" the people with none.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        setLoadingVisible(View.VISIBLE);
        AppPreferences preferences = AppPreferences.getInstance(getActivity());
        String selection = null;
        String[] selectionArgs = null;
        // Any other option value, such as 0, adds no filter condition.
        switch (preferences.getPeopleFilterOption()) {
            case 1:
                selection = "gifts_count=0";
                break;
            case 2:
                // For example, a person with 3 gifts all done is hidden, while one with 3 gifts
                // and 2 done, or with no gifts, is kept.
                selection = "(gifts_count=0 OR gifts_done<gifts_count)";
                break;
        }
        String group = preferences.getPeopleGroup();
        if (group != null) {
            // The empty-group case matches people whose group is null as well as those whose group
            // is empty.
            String groupSelection = "(pers_group IS NULL OR pers_group='')";
            if (!group.isEmpty()) {
                // The group name is bound as a query argument rather than pasted into the SQL
                // text.
                groupSelection = "pers_group=?";
                selectionArgs = new String[]{group};
            }
            // Joined with AND to the filter condition when there is one; otherwise it stands
            // alone.
            selection = (selection == null ? "" : selection + " AND ") + groupSelection;
        }
        // The group comes first, so that each group's people come together under its header.
        String order = "pers_group ASC, " + (preferences.getPeopleSortField() == 1 ? "gifts_count" : "pers_name")
                + (preferences.getPeopleSortOrder() == 1 ? " DESC" : " ASC");
        // The current list id is appended to the persons uri, which tells the provider which list
        // to query.
        return new CursorLoader(getActivity(), ContentUris.withAppendedId(ListsProvider.personsUri, app.getCurrentListId()),
                PEOPLE_PROJECTION, selection, selectionArgs, order);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        setLoadingVisible(View.GONE);
        // A null or empty result clears the adapter and shows the empty message.
        if (data == null || data.getCount() == 0) {
            adapter.swapCursor(null);
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.swapCursor(data);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference to the cursor the loader is about to release.
        adapter.swapCursor(null);
    }
}
