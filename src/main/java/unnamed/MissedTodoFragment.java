package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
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
import com.elvedex.android.christmasgifts.content.ToDoProvider;

import cw.SmileyLoadingView;

/**
 * Shows the missed to-do items for the current list and switches between the loading, list and
 * empty views.
 */
public class MissedTodoFragment
        extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    public ChristmasGiftsApp app;
    /**
     * Set in onCreate and refreshed in onCreateLoader, so the click handler uses the list id of
     * the most recent load.
     */
    public long listId;

    public PeopleByGroupAdapter adapter;
    public ListView listView;
    public View emptyView;

    public SmileyLoadingView progressView;

    public AdapterView.OnItemClickListener itemClickListener =  new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens a new gift for the clicked row's person in the current list.
            app.getAccessManager().showGiftEditor(getActivity(), 0, id, listId, false, false);
        }
    };

    public static MissedTodoFragment newInstance() {
        return new MissedTodoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = ((ChristmasGiftsApp)getActivity().getApplicationContext());
        listId = app.getCurrentListId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup)inflater.inflate(
                R.layout.todo_missed_fragment,
                container,
                false);

        // Starts without a cursor; onLoadFinished supplies one once the query completes.
        adapter = new PeopleByGroupAdapter(getActivity(), null, app.getCurrency());

        listView = (ListView)root.findViewById(R.id.list);
        // The same emptyMsg view is also kept in emptyView, and the show methods below set its
        // visibility directly as well.
        listView.setEmptyView(root.findViewById(R.id.emptyMsg));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        emptyView = root.findViewById(R.id.emptyMsg);

        progressView = (SmileyLoadingView)root.findViewById(R.id.progress);

        // Runs after every view lookup, because the load callbacks touch adapter, listView,
        // emptyView and progressView.
        initLoader();
        return root;
    }

    public final void showListState() {
        setLoadingVisible(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public final void showEmptyState() {
        setLoadingVisible(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Any value other than View.GONE shows and animates the spinner and hides both content views.
     * GONE only stops the spinner and leaves it INVISIBLE, still taking layout space, without
     * showing either content view.
     */
    public final void setLoadingVisible(int visibility) {
        if (visibility == View.GONE) {
            progressView.setVisibility(View.INVISIBLE);
            progressView.stopAnimation();
        } else {
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();

            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }

    public final void initLoader() {
        // Skipped while the fragment is not attached, since the loader manager needs a host.
        if (!isAdded()) {
            return;
        }

        LoaderManager loaderManager = getLoaderManager();
        // Reusing one id means a later call restarts the existing loader, so onCreateLoader runs
        // again and queries with the current list id instead of reusing the earlier result.
        if(loaderManager.getLoader(54654) == null) {
            loaderManager.initLoader(54654, null, this);
        } else {
            loaderManager.restartLoader(54654, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Re-read here so that a restart picks up a list switched since onCreate.
        listId = app.getCurrentListId();
        Uri uri = ContentUris.withAppendedId(ToDoProvider.missedUri, listId);
        return new CursorLoader(getActivity(), uri, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or zero-row cursor counts as empty: the adapter drops its cursor and the empty
        // message shows.
        if (data == null || data.getCount() == 0) {
            adapter.swapCursor(null);
            showEmptyState();
        } else {
            adapter.swapCursor(data);
            showListState();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is about to close its cursor, so the adapter must release it here.
        adapter.swapCursor(null);
        showEmptyState();
    }
}
