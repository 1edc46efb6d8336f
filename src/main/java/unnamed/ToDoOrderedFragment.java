/*
 * Shows the current list's ordered gifts (gift_bought=2, not ideas, not taken, not wrapped) and
 * lets a check box move one on to the to-wrap state. onCreate reads the application and the list
 * id. onCreateView builds the adapter and finds the views, then starts the loader. The loader
 * callbacks put the cursor into the adapter and switch between spinner, list and empty message.
 * The check box listener writes new flags through the content resolver, addressing the gift by
 * URI. The views must be assigned before initLoader runs, because onCreateLoader calls setLoading
 * on them.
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

public class ToDoOrderedFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    /**
     * The gift id is aliased to _id because a CursorAdapter needs an _id column; that alias is
     * also the id item clicks receive. The columns match the to-buy page's, without gift_taken_by.
     */
    public static final String[] PROJECTION = new String[] {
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
     * Read in onCreate, then read again in every onCreateLoader, so a restarted loader always
     * queries the list that is current at that moment.
     */
    public long listId;
    public ChristmasGiftsApp app;
    public View emptyView;
    public ListView listView;
    public CheckableGiftListAdapter adapter;
    public SmileyLoadingView loadingView;

    public static ToDoOrderedFragment newInstance()
    {
        return new ToDoOrderedFragment();
    }

    public ToDoOrderedFragment() {}

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Needs the application object to be a ChristmasGiftsApp; the currency, access manager and
        // list id all come from it.
        app = (ChristmasGiftsApp)getActivity().getApplicationContext();
        listId = app.getCurrentListId();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.todo_towrap_fragment, container, false);

        adapter = new CheckableGiftListAdapter(getActivity(), null, app.getCurrency(), checkedChangeListener, ((TodoList.Host)getParentFragment()).getPhotoClickListener());

        listView = (ListView)root.findViewById(R.id.list);
        listView.setEmptyView(root.findViewById(R.id.emptyMsg));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        emptyView = root.findViewById(R.id.emptyMsg);

        loadingView = (SmileyLoadingView)root.findViewById(R.id.progress);

        // Runs last, because onCreateLoader calls setLoading, which touches loadingView, emptyView
        // and listView.
        initLoader();

        return root;
    }

    /**
     * Initialize or reconnect loader
     */
    public final void initLoader()
    {
        // Does nothing while the fragment is detached, because getLoaderManager needs a host.
        if ( !isAdded() )
            return;

        LoaderManager loaderManager = getLoaderManager();
        // The same id must be used in getLoader, initLoader and restartLoader. Restarting an
        // existing loader makes onCreateLoader build a new query with the current listId.
        Loader<Cursor> loader = loaderManager.getLoader(56656559);
        if ( loader == null )
        {
            loaderManager.initLoader(56656559, null, this);
        }
        else
        {
            loaderManager.restartLoader(56656559, null, this);
        }
    }

    public final void setLoading(final int visibility)
    {
        // Hiding uses INVISIBLE, so the spinner keeps its layout space, and leaves the list and
        // empty views alone. Any other value shows the spinner and hides both.
        if ( visibility == View.GONE || visibility == View.INVISIBLE )
        {
            loadingView.setVisibility(View.INVISIBLE);
            loadingView.stopAnimation();
        }
        else
        {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation();
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }

    public final void showList()
    {
        setLoading(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }


    public final void showEmpty()
    {
        setLoading(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    //
    // DATABASE UPDATE CALLBACK
    //
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle rqArgs)
    {
        // The spinner shows as soon as a query starts and is hidden again by showList or
        // showEmpty.
        setLoading(View.VISIBLE);
        listId = app.getCurrentListId();

        // The filter is fixed apart from the list id; for listId 7 it ends with "gift_list_id=7".
        // Since gift_bought and gift_wrapped are fixed by the filter, rows in effect sort by
        // person name, then gift description.
        return new CursorLoader(getActivity(),
                GiftsProvider.personsUri,
                PROJECTION,
                "gift_is_idea=0 AND gift_taken_by IS NULL AND gift_bought=2 AND gift_wrapped=0 AND gift_list_id=" + listId,
                null,
                "gift_bought ASC, gift_wrapped ASC, pers_name ASC,gift_desc ASC");

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        // A null cursor and an empty cursor are treated alike: the adapter is cleared and the
        // empty message shows.
        if ( data == null || data.getCount() == 0 )
        {
            adapter.swapCursor(null);
            showEmpty();
        }
        else
        {
            // swapCursor leaves the old cursor open, because the loader owns and closes its
            // cursors.
            adapter.swapCursor(data);
            showList();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // The loader is about to close its cursor, so the adapter drops it before that happens.
        adapter.swapCursor(null);
        showEmpty();
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
        {
            // id is the row's _id, which is the gift id. The dialog goes through the activity's
            // framework FragmentManager, not the support one.
            app.getAccessManager().showGiftDialog(getActivity().getFragmentManager(), id);
        }
    };

    /**
     * CHECKED CHANGE CALLBACK
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
        {
            Object currTag = buttonView.getTag();
            // The row's tag must hold the gift id as a Long. With no tag the id is 0, and the id >
            // 0 check then skips the update.
            final long giftIdToUpdate = currTag!=null?(Long)currTag:0L;
            if ( giftIdToUpdate > 0 )
            {
                ContentValues cv = new ContentValues();

                AppLog.debug("ToDoOrderedFragment", "Set gift " + giftIdToUpdate + " as TO WRAP");
                // The Gift.TOWRAP flags are written whatever isChecked is, so clearing a check box
                // writes the same values as checking it.
                cv.put("gift_bought", Gift.TOWRAP.getBoughtFlag());
                cv.put("gift_is_idea", Gift.TOWRAP.getIdeaFlag());
                cv.put("gift_wrapped", Gift.TOWRAP.getWrappedFlag());
                final int result = getActivity().getContentResolver().update(
                        Uri.withAppendedPath(GiftsProvider.giftsUri, String.valueOf(giftIdToUpdate)),
                                cv,
                                null,
                                null);

                AppLog.debug("ToDoOrderedFragment", "  > result " + result);
                // A zero row count is only logged; the check box stays as the user left it.
                if ( result == 0 )
                    AppLog.error("ToDoOrderedFragment", "Unable to update gift status " + cv.toString());
                else
                    AppLog.debug("ToDoOrderedFragment", "Updated with success ");
            }
        }
    };
}
