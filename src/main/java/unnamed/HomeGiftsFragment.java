/*
 * Shows the current list's gifts sorted by person name, narrowed by a saved filter mode. onCreate
 * takes the application object and the filter mode. onCreateView builds the list, the photo
 * overlay and the adapter, then calls requestGifts, which turns filterMode into a parenthesized
 * SQL selection and has loadGifts start or restart loader 12225. onCreateLoader shows the progress
 * view and returns a CursorLoader on the gifts URI for the current list id. onLoadFinished and
 * onLoaderReset swap the cursor into the adapter and switch between the list and the empty
 * message. A tap on an item opens the gift dialog, a long press asks before deleting it, and a tap
 * on a thumbnail loads its photo into the overlay.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.DialogInterface;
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
import com.elvedex.android.christmasgifts.content.ListsProvider;

import cw.BitmapImageView;
import cw.SmileyLoadingView;

import java.io.File;

public class HomeGiftsFragment extends Fragment implements HomeContent.Listener, LoaderManager.LoaderCallbacks<Cursor>
{
    public GiftsByPersonAdapter adapter;
    public ChristmasGiftsApp app;
    public View progressView;
    public ListView listView;
    public View emptyMessageView;
    /**
     * Filter mode read from AppPreferences; requestGifts maps values 1 to 5 to their own
     * selections and any other value to the default one.
     */
    public int filterMode;

    /**
     * gift_id is aliased to _id, the column name that cursor-backed list adapters use for row ids,
     * so the id passed to the click listeners is the gift id.
     */
    public static final String[] GIFT_PROJECTION = new String[]
    {
            "gift_id AS _id",
            "list_id",
            "gift_desc",
            "gift_paid_price",
            "gift_thumb",
            "gift_store",
            "pers_name",
            "gift_person_id",
            "pers_name",
            "gift_taken_by",
            "gift_bought",
            "gift_is_idea",
            "gift_wrapped",
            "gift_photo_filename"
    };

    /**
     * Overlay whose first child is a BitmapImageView; a thumbnail click makes it visible and a
     * click on the overlay hides it again.
     */
    public ViewGroup photoContainer;

    /**
     * Only rows whose adapter view type is 1 open the gift dialog for the row id; taps on rows of
     * any other type are ignored.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            int viewType = adapter.getItemViewType(position);
            switch ( viewType )
            {
                case 1:
                    app.getAccessManager().showGiftDialog(getActivity().getFragmentManager(), id);
                    break;
            }
        }
    };

    /**
     * For filterMode 3 the selection becomes "(gift_bought=1 AND gift_taken_by IS NULL)". It is
     * passed under the listfilter key, which onCreateLoader reads.
     */
    public void requestGifts()
    {
        Bundle args = new Bundle();

        String filter = "";
        switch ( filterMode )
        {
            case 5:
                filter = "gift_taken_by IS NOT NULL";
                break;
            case 4:
                filter = "gift_wrapped=1 AND gift_taken_by IS NULL";
                break;
            case 3:
                filter = "gift_bought=1 AND gift_taken_by IS NULL";
                break;
            case 2:
                filter = "gift_bought=2 AND gift_taken_by IS NULL";
                break;
            case 1:
                filter = "gift_is_idea=0";
                break;
            default:
                filter = "gift_is_idea>=0 OR gift_bought>=0";
                break;
        }
        filter = "(" + filter +")";

        args.putString("listfilter", filter);
        // Using a fixed loader id lets loadGifts restart the same loader when the filter changes,
        // instead of creating a new one.
        loadGifts(12225, args);
    }

    public final void showEmptyState()
    {
        setProgressVisible(View.GONE);
        listView.setVisibility(View.GONE);
        emptyMessageView.setVisibility(View.VISIBLE);
    }

    public final void showList()
    {
        setProgressVisible(View.GONE);
        emptyMessageView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Any value other than View.GONE counts as visible: the progress view shows and animates, and
     * both the list and the empty message are hidden. GONE sets the progress view to INVISIBLE,
     * which keeps its layout space, and stops the animation.
     */
    public final void setProgressVisible(int visibility)
    {
        if ( visibility == View.GONE )
        {
            progressView.setVisibility(View.INVISIBLE);
            ((SmileyLoadingView)progressView).stopAnimation();
        }
        else
        {
            progressView.setVisibility(View.VISIBLE);
            ((SmileyLoadingView)progressView).startAnimation();
            emptyMessageView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // The spinner appears as soon as a load is created; onLoadFinished or onLoaderReset hides
        // it again.
        setProgressVisible(View.VISIBLE);
        Uri baseUri;
        String select;

        // The current list id is appended as a path segment; for example, list 7 gives the gifts
        // URI followed by /7.
        baseUri = Uri.withAppendedPath(ListsProvider.giftsUri, String.valueOf(app.getCurrentListId()));

        // Now create and return a CursorLoader that will take care of creating a Cursor for the data being displayed.
        if ( args == null || !args.containsKey("listfilter"))
            select = "gift_is_idea=0";
        else {
            // Otherwise the filter from requestGifts is used unchanged. With no args or no
            // listfilter key, the selection above matches the one for filter mode 1.
            select = args.getString("listfilter");
        }

        String order = "pers_name ASC";
        AppLog.debug("Create loader "+order+" "+((select==null)?"NULL":select));

        // No selection arguments are given, so the filter text is used literally.
        return new CursorLoader(getActivity(), baseUri, GIFT_PROJECTION, select, null, order);
    }

    public final void loadFilterMode()
    {
        filterMode = AppPreferences.getInstance(getActivity()).getGiftFilter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The cast requires the application context to be the app's own Application subclass.
        app = (ChristmasGiftsApp) getActivity().getApplicationContext();

        app.getAccessManager();
        loadFilterMode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.home_content_gifts_fragment, container, false);
        photoContainer = (ViewGroup) layout.findViewById(R.id.photoView);
        photoContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                photoContainer.setVisibility(View.GONE);
            }
        });

        // The adapter starts with no cursor, and onLoadFinished supplies one. The listener reads
        // the photo file name from the clicked view's tag.
        adapter = new GiftsByPersonAdapter(getActivity(), null, 0, app.getCurrency(), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tag holds a file name relative to the gifts directory; a null tag means
                // there is no photo, and the overlay stays hidden.
                String filename = (String) v.getTag();

                AppLog.debug("HomeContentGiftsFragment", "Load file "+filename);

                if ( filename != null )
                {
                    File file = new File(AppHelper.getGiftsDirectory(getActivity()), filename);

                    photoContainer.setVisibility(View.VISIBLE);

                    ((BitmapImageView)photoContainer.getChildAt(0)).loadFile(file);
                }
            }
        });
        listView = (ListView) layout.findViewById(R.id.list);
        listView.setEmptyView(layout.findViewById(R.id.emptyMsg));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);

        progressView = layout.findViewById(R.id.progress);
        emptyMessageView = layout.findViewById(R.id.emptyMsg);

        // Starts in the empty state until the loader delivers rows.
        showEmptyState();
        // The pager makes the view again after a new filter is chosen, so it is read here.
        loadFilterMode();
        requestGifts();
        return layout;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        // An empty cursor is not swapped in, so the empty message is shown instead of an empty
        // list.
        if( data == null || data.getCount() == 0)
        {
            adapter.swapCursor(null);
            showEmptyState();
        }
        else
        {
            adapter.swapCursor(data);
            showList();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // The adapter must drop its cursor here, because the loader is about to release it.
        adapter.swapCursor(null);
        showEmptyState();
    }

    public final void loadGifts(int loader_id, Bundle args)
    {

        AppLog.debug("HomeContentGiftsFragment", "Load gifts data " + (isAdded()?"":"Not Added") + " " + (!isAccessGranted()?"Access Not Granted":""));
        // Nothing loads until the fragment is attached. isAccessGranted returns true, so
        // attachment is the only gate.
        if ( isAdded() && isAccessGranted() )
        {
            AppLog.debug("HomeContentGiftsFragment", "      YES");
            LoaderManager loaderManager = getLoaderManager();
            // initLoader would reuse an existing loader with its old arguments, so an existing
            // loader is restarted to apply the new filter.
            if ( loaderManager.getLoader(loader_id) == null ) loaderManager.initLoader(loader_id, args, this);
            else loaderManager.restartLoader(loader_id, args, this);
        }
    }

    public final boolean isAccessGranted()
    {
        return true;
    }

    /**
     * Deletes the gift with the row id only when the confirmation's positive button is pressed.
     * Returning true consumes the long press, so no item click follows it.
     */
    public AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener()
    {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, final long idx)
        {
            DialogHelper.createCancelableDialog(getActivity(), R.string.DeleteGiftConfirmMsg, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    if ( which == DialogInterface.BUTTON_POSITIVE )
                    {
                        ContentResolver cr = getActivity().getContentResolver();
                        AppHelper.deleteGift(getContext(), cr, idx);
                    }
                }
            }).show();

            return true;
        }
    };
}
