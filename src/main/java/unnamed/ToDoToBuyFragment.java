/*
 * Lists the current list's gifts that are still to buy and lets a check box mark each one bought
 * or not bought. onCreate reads the application and list id. onCreateView builds the adapter,
 * wired to this page's check box listener and the host's photo listener, then starts the loader.
 * The loader callbacks hand the cursor to the adapter and switch between spinner, list and empty
 * message. Check box changes are written straight to the provider by gift URI. The views must
 * exist before initLoader, since onCreateLoader calls setLoadingState on them.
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

public class ToDoToBuyFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The gift id is aliased to _id, so the adapter and item clicks receive the gift id.
     */
    public static final String[] PROJECTION = new String[]{ "pers_id", 
                                                             "pers_name",
                                                             "gift_id AS _id",
                                                             "gift_desc",
                                                             "gift_bought",
                                                             "gift_paid_price",
                                                             "gift_thumb",
                                                             "gift_photo_filename",
                                                             "gift_wrapped",
                                                             "gift_store",
                                                             "gift_taken_by"};

    /**
     * Built in onCreateView with no cursor; only the loader callbacks give it a cursor or take it
     * away.
     */
    public CheckableGiftListAdapter         adapter;
    /**
     * Null until onCreate runs; the item click listener and onCreateLoader both depend on it.
     */
    public ChristmasGiftsApp        appState;
    public View                     emptyView;
    public SmileyLoadingView        loadingView;
    public ListView                 listView;

    /**
     * Overwritten by each onCreateLoader, so the value read in onCreate only lasts until the first
     * query.
     */
    public long                     listId;

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // id is the row's _id, which is the gift id. The dialog goes through the activity's
            // framework FragmentManager.
            appState.getAccessManager().showGiftDialog(getActivity().getFragmentManager(), id);
        }
    };

    /**
     * One listener is shared by every row; the row is told apart only by the tag on its check box.
     * The update runs synchronously on the thread that delivers the check change.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag must hold the gift id as a Long. With no tag, or an id of 0 or less, nothing
            // is written.
            long giftId = (buttonView.getTag() != null)
                            ? ((Long) buttonView.getTag()).longValue() : 0;

            if(giftId > 0) {
                ContentValues values = new ContentValues();

                AppLog.debug("Set gift " + giftId + " as BOUGHT");

                // A bought gift stops being an idea. The query below filters gift_bought=0, so a
                // bought gift no longer matches this list.
                values.put("gift_bought", isChecked ? 1 : 0);
                if(isChecked) {
                    values.put("gift_is_idea", false);
                }
                
                /// A gift that is not bought can't stay wrapped.
                if(!isChecked) {
                    values.put("gift_wrapped", 0);
                }

                // The gift is addressed by appending its id to giftsUri; for id 42 the path ends
                // in "/42". The call has no selection, so only that row is targeted.
                Uri uri = Uri.withAppendedPath(GiftsProvider.giftsUri, String.valueOf(giftId));
                int number = getActivity().getContentResolver().update(uri, values, null, null);

                AppLog.debug("  |_ result " + number);

                // A zero update count is only logged; the checkbox is not reverted.
                if(number == 0) {
                    AppLog.error("Unable to update gift status " + values.toString());
                } 
            }
        }
    };


    /**
     * Takes no arguments; the list id and currency come from the application in onCreate.
     */
    public static ToDoToBuyFragment newInstance() {
        ToDoToBuyFragment fragment = new ToDoToBuyFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the application object to be a ChristmasGiftsApp.
        appState = (ChristmasGiftsApp)getActivity().getApplicationContext();
        listId = appState.getCurrentListId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.todo_tobuy_fragment, container, false);
        // The parent fragment must be a TodoList.Host for the photo click listener.
        adapter = new CheckableGiftListAdapter (   getActivity(), 
                                            null, 
                                            appState.getCurrency(), 
                                            checkedChangeListener,
                                            ((TodoList.Host) getParentFragment()).getPhotoClickListener());

        listView = (ListView)rootView.findViewById(R.id.list);
        // The same emptyMsg view is also kept in emptyView, and showList and showEmpty set its
        // visibility directly as well.
        listView.setEmptyView(rootView.findViewById(R.id.emptyMsg));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this.itemClickListener);

        emptyView = rootView.findViewById(R.id.emptyMsg);
        loadingView = (SmileyLoadingView)rootView.findViewById(R.id.progress);

        // The spinner starts hidden; onCreateLoader shows it again when a query begins.
        setLoadingState(View.GONE);
        // Runs after every view is assigned, because onCreateLoader calls setLoadingState, which
        // uses them.
        initLoader();
        return rootView;
    }

    /**
     * GONE or INVISIBLE only hides the spinner and leaves list and empty views untouched. Any
     * other value shows the spinner and hides both.
     */
    public final void setLoadingState(int gone) {
        if (gone == View.GONE || gone == View.INVISIBLE) {
            this.loadingView.setVisibility(View.GONE);
            loadingView.stopAnimation();
            return;
        }
        this.loadingView.setVisibility(View.VISIBLE);
        this.loadingView.startAnimation();
        this.emptyView.setVisibility(View.GONE);
        this.listView.setVisibility(View.GONE);
    }

    /**
     * An existing loader is restarted so onCreateLoader builds a fresh query, picking up the
     * current listId.
     */
    public final void initLoader() {
        // Does nothing while the fragment is detached, because getLoaderManager needs a host.
        if(!isAdded()) {
            return;
        }
        
        LoaderManager loaderManager = getLoaderManager();

        // getLoader, initLoader and restartLoader must all use the same id.
        Loader<Cursor> loader = loaderManager.getLoader(54654);
        if (loader == null) {
            loaderManager.initLoader(54654, null, this);
        } else {
            loaderManager.restartLoader(54654, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        setLoadingState(View.VISIBLE);
        listId = appState.getCurrentListId();
        // Keeps gifts that are not ideas, not taken, not bought and not wrapped, in the current
        // list. For listId 3 it ends with "gift_list_id=3". Rows sort by store, then person name.
        String where = "gift_is_idea=" + 0 + " AND gift_taken_by IS NULL AND gift_bought="
                + 0 + " AND gift_wrapped=" + 0
                + " AND gift_list_id=" + listId;        // Only gifts of current list
        return new CursorLoader(getActivity(), GiftsProvider.personsUri, PROJECTION, where, null, "gift_store ASC,pers_name ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty cursor both lead to the empty view, with the adapter cleared.
        if (cursor != null && cursor.getCount() != 0) {
            // swapCursor leaves the old cursor open, because the loader owns and closes its
            // cursors.
            this.adapter.swapCursor(cursor);
            showList();
            return;
        }
        this.adapter.swapCursor(null);
        showEmpty();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is about to close its cursor, so the adapter drops it first.
        this.adapter.swapCursor(null);
        showEmpty();
    }

    public final void showEmpty() {
        // setLoadingState(GONE) only hides the spinner, so this method sets the list and empty
        // views itself.
        setLoadingState(View.GONE);
        this.listView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    public final void showList() {
        setLoadingState(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.listView.setVisibility(View.VISIBLE);
    }
}
