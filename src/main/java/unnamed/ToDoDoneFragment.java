/*
 * Lists the gifts of the current list that are bought and wrapped. They load through a
 * CursorLoader on GiftsProvider.personsUri into a list that has progress and empty states.
 * onCreateView builds the adapter and views and then starts or restarts the loader. onCreateLoader
 * shows progress, and onLoadFinished and onLoaderReset swap the cursor and switch to the list or
 * the empty message. Checking a row's box writes the bought state back through the content
 * resolver, and tapping a row opens the gift dialog for that gift id.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.GiftsProvider;

import cw.SmileyLoadingView;

public class ToDoDoneFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The gift id is aliased as _id, the row-id column for cursor-backed adapters, so list click
     * ids are gift ids.
     */
    public static final String[] PROJECTION = new String[]{
            "pers_id",
            "pers_name",
            "gift_id AS _id",
            "gift_desc",
            "gift_bought",
            "gift_paid_price",
            "gift_thumb",
            "gift_photo_filename",
            "gift_wrapped",
            "gift_store"
    };
    /**
     * Set in onCreate. The listeners and onCreateLoader all use it, so none of them may run before
     * the fragment is created.
     */
    public ChristmasGiftsApp app;
    public ListView listView;
    public GiftListAdapter adapter;
    public SmileyLoadingView progressView;
    public View emptyView;
    /**
     * Read in onCreate and read again in onCreateLoader, so a restarted loader picks up a change
     * of the current list.
     */
    public long listId;

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // id is the row's _id column, which PROJECTION fills from gift_id.
            app.getAccessManager().showGiftDialog(getActivity().getFragmentManager(), id);
        }
    };

    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // The tag is read as a Long gift id; a tag of any other type fails the cast.
            Object tag = button.getTag();
            // A missing tag gives 0, and no update is made.
            long giftId = (tag != null) ? ((Long) tag).longValue() : 0;
            if (giftId > 0) {
                // Update
                ContentValues values = new ContentValues();
                AppLog.debug("Set gift " + giftId + " as BOUGHT");
                // Example: unchecking gift 12 sends gift_bought=0 and gift_wrapped=0 to
                // giftsUri/12, while checking it sends gift_bought=1 and gift_is_idea=false.
                values.put("gift_bought", isChecked ? 1 : 0);
                // A bought gift is no longer an idea
                if (isChecked) {
                    values.put("gift_is_idea", false);
                }
                // A gift that is not bought anymore is marked as not wrapped
                if (isChecked == false) {
                    values.put("gift_wrapped", 0);
                }
                // Updates the single gift whose id is appended to the gifts URI. A result of 0
                // rows is logged as an error.
                int res = getActivity().getContentResolver().update(
                        Uri.withAppendedPath(GiftsProvider.giftsUri, String.valueOf(giftId)),
                        values, null, null);
                AppLog.debug("  |_ result " + res);
                if (res == 0) {
                    AppLog.error("Unable to update gift status " + values.toString());
                }
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public ToDoDoneFragment() {
        super();
    }

    /**
     * Takes no arguments; the list shown comes from the application object, not from a bundle.
     */
    public static ToDoDoneFragment newInstance() {
        ToDoDoneFragment frag = new ToDoDoneFragment();
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (ChristmasGiftsApp) getActivity().getApplicationContext();
        listId = app.getCurrentListId();
    }

    public final void setLoadingState(int state) {
        // INVISIBLE is treated like GONE. Any other value shows progress and hides both the list
        // and the empty message.
        if ((state == View.INVISIBLE) || (state == View.GONE)) {
            progressView.setVisibility(View.GONE);
            progressView.stopAnimation();
        } else {
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
            // The list and the empty view are not brought back here; showListState and
            // showEmptyState do that after calling this method.
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Progress stays visible until onLoadFinished or onLoaderReset replaces it.
        setLoadingState(View.VISIBLE);
        listId = app.getCurrentListId();
        // Selects bought, wrapped gifts that are not ideas and not taken by anyone, in the current
        // list only, sorted by store and then by person.
        return new CursorLoader(getActivity(), GiftsProvider.personsUri, PROJECTION,
                "gift_is_idea=0 AND gift_taken_by IS NULL AND gift_bought=1 AND gift_wrapped=1 AND gift_list_id="
                        + listId,
                null, "gift_store ASC,pers_name ASC");
    }

    /**
     * Returns at once when the fragment is not attached, since the loader manager and the
     * callbacks need an attached fragment.
     */
    public final void initLoader() {
        if (isAdded() == false) {
            return;
        }
        LoaderManager mgr = getLoaderManager();
        // Both paths use id 54654. An existing loader is restarted so the query reruns with the
        // current listId.
        if (mgr.getLoader(54654) == null) {
            // Start new loader
            mgr.initLoader(54654, null, this);
        } else {
            mgr.restartLoader(54654, null, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater
                .inflate(R.layout.todo_tobuy_fragment, container, false);
        // The adapter starts with no cursor. The cast fails unless the parent fragment is a
        // TodoList.Host.
        adapter = new GiftListAdapter(getActivity(), null, app.getCurrency(), checkedChangeListener,
                ((TodoList.Host) getParentFragment()).getPhotoClickListener());
        listView = (ListView) v.findViewById(R.id.list);
        // The same emptyMsg view is registered as the ListView's empty view and kept in emptyView,
        // whose visibility showEmptyState and showListState set directly.
        listView.setEmptyView(v.findViewById(R.id.emptyMsg));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        emptyView = v.findViewById(R.id.emptyMsg);
        progressView = (SmileyLoadingView) v.findViewById(R.id.progress);
        // Every view must be found before this call, because setLoadingState reads progressView,
        // and before initLoader, whose callbacks use all of them.
        setLoadingState(View.GONE);
        // Create loader
        initLoader();
        return v;
    }


    /**
     * Used both when a load returns no rows and when the loader is reset.
     */
    public final void showEmptyState() {
        setLoadingState(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public final void showListState() {
        setLoadingState(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty cursor is dropped from the adapter, and the empty message is shown
        // instead.
        if ((cursor == null) || (cursor.getCount() == 0)) {
            adapter.swapCursor(null);
            showEmptyState();
        } else {
            adapter.swapCursor(cursor);
            showListState();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter must let go of the cursor the loader is releasing.
        adapter.swapCursor(null);
        showEmptyState();
    }

}
