/*
 * Shows, for one person, the gift ideas from other lists that are still unbought and untaken,
 * grouped under list-name section headers. The person id comes from the fragment arguments and the
 * current list id from the application object. A CursorLoader queries the gifts with these ids and
 * hands the cursor to PreviousGiftsAdapter, which builds the sections from it. Tapping a row
 * offers to move that gift into the current list by updating its gift_list_id; a long press offers
 * to delete it. Loader callbacks decide whether the list, the empty message or the progress
 * animation is visible.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.GiftsProvider;
import com.elvedex.android.christmasgifts.content.ListsProvider;

import cw.BitmapImageView;
import cw.SmileyLoadingView;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.SortedMap;
import java.util.TreeMap;

public class PersonPreviousGiftsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    
    /**
     * Column order is fixed because bindView and buildSections read columns by index: 1 list
     * name, 2 description, 3 paid price, 4 thumbnail, 5 store. Aliasing gift_id as _id makes each
     * row's gift id the item id that the click handlers receive.
     */
    public static final String[] PROJECTION = {
            "gift_id AS _id",
            "list_name",
            "gift_desc",
            "gift_paid_price",
            "gift_thumb",
            "gift_store"
    };
    
    /**
     * Read from the arguments in onCreateView before loadGifts runs, because it is a query
     * argument.
     */
    public long personId;
    /**
     * The current list: its gifts are excluded from the query, and a tapped gift is moved into it.
     */
    public long listId;
    
    public PreviousGiftsAdapter adapter;
    public ListView listView;
    public View emptyView;
    public SmileyLoadingView progressView;
    
    /**
     * Static accessor the tap dialog's listener uses to read the enclosing fragment's listId.
     */
    public static long getListId(PersonPreviousGiftsFragment fragment) {
        return fragment.listId;
    }

    /**
     * The id travels in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static Fragment newInstance(long personId) {
        Fragment fragment = new PersonPreviousGiftsFragment();
        
        Bundle args = new Bundle(1);
        args.putLong("personId", personId);
        fragment.setArguments(args);
        
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.person_view_previous_fragment, container, false);
        
        // Defaults to 0 when the argument is missing.
        personId = getArguments().getLong("personId", 0);
        listId = ((ChristmasGiftsApp)getActivity().getApplicationContext()).getCurrentListId();
        
        // The adapter starts without a cursor; onLoadFinished supplies one.
        adapter = new PreviousGiftsAdapter(getActivity(), null, ((ChristmasGiftsApp)getActivity().getApplicationContext()).getCurrency());
        listView = (ListView)rootView.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
                // id is the row's _id, which PROJECTION aliases from gift_id, so the dialog acts
                // on that gift.
                DialogHelper.createCancelableDialog(getActivity(), R.string.PreviousGiftIdeaDupliaceConfirmMsg, new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE :
                                ContentValues values = new ContentValues();
                                // Only gift_list_id is written, so the existing gift row is
                                // reassigned to the current list.
                                values.put("gift_list_id", getListId(PersonPreviousGiftsFragment.this));
                                
                                getActivity().getContentResolver().update(ContentUris.withAppendedId(GiftsProvider.giftsUri, id), values, null, null);
                                
                                break;
                        }
                        
                    }
                }).show();
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, final long id) {
                DialogHelper.createCancelableDialog(getActivity(), R.string.DeleteGiftConfirmMsg, new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE :
                                // Deletes the gift through the gifts URI with its id appended as
                                // the last path segment.
                                getActivity().getContentResolver().delete(Uri.withAppendedPath(GiftsProvider.giftsUri, String.valueOf(id)), null, null);
                                break;
                        }
                        
                    }
                }).show();
                
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        emptyView = rootView.findViewById(R.id.emptyMsg);
        ((TextView)emptyView).setText(R.string.NoPreviousIdeas);
        progressView = (SmileyLoadingView) rootView.findViewById(R.id.progress);
        
        // Starts with the empty message shown; creating the loader in loadGifts then switches to
        // the progress animation.
        showEmptyState();
        loadGifts();
        
        return rootView;
    }
    
    public final void showEmptyState() {
        showProgress(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
    
    public final void showListState() {
        showProgress(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Any value other than GONE shows the animation and hides both the list and the empty message;
     * GONE only hides the animation, as INVISIBLE, and leaves the other two views as they were.
     */
    public final void showProgress(int vis) {
        if (vis == View.GONE) {
            progressView.setVisibility(View.INVISIBLE);
            progressView.stopAnimation();
        } else {
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }
    
    public final void loadGifts() {
        /*
         * Starts the gifts loader, or restarts it when it already exists.
         */ 
        startLoader(564056, null);
        
    }
    
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Shows the progress animation whenever a loader is created, including on restarts.
        showProgress(View.VISIBLE);
        
        switch (id) {
            // 564056 is the id loadGifts passes; any other id gets no loader. The query keeps this
            // person's unbought ideas that nobody has taken and that sit outside the current list,
            // sorted by list name descending so rows of the same list are adjacent, which
            // buildSections relies on.
            case 564056 :
                /* 
                 * Takes action based on the ID of the Loader that's being created
                 */ 
                return new CursorLoader(
                        getActivity(),
                        ListsProvider.giftsUri,        // Content URI to query
                        PROJECTION,     // Projection to return
                        "gift_is_idea=1 AND gift_bought=0 AND gift_taken_by IS NULL AND gift_person_id=? AND gift_list_id!=?",
                        new String[] {"" + personId, "" + listId},
                        "list_name DESC"                 // Sort order
                        );
            
            default :
                return null;
        
        }
    }
    
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor shows the empty message and detaches any previous cursor from the
        // adapter.
        if (data != null && data.getCount() != 0) {
            adapter.swapCursor(data);
            showListState();
        } else {
            adapter.swapCursor(null);
            showEmptyState();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor so it stops reading from data the loader is releasing.
        adapter.swapCursor(null);
        
    }
    
    /**
     * initLoader would reuse an existing loader's data, so restartLoader is used when the loader
     * already exists, forcing a fresh query.
     */
    public final void startLoader(int id, Bundle args) {
        LoaderManager lm = getLoaderManager();
        
        Loader<Cursor> loader = lm.getLoader(id);
        
        if (loader == null) {
            lm.initLoader(id, args, this);
        } else {
            lm.restartLoader(id, args, this);
        }
    }
    
    /**
     * Adapter with two view types: type 0 for section headers at the positions keyed in the map
     * from buildSections, and type 1 for gift rows. Gift rows keep a ViewHolder as their view tag,
     * while header rows keep their first child TextView as the tag.
     */
    public static class PreviousGiftsAdapter extends BaseCursorAdapter {
        
        public NumberFormat currencyFormat;
        public LayoutInflater inflater;
        
        public PreviousGiftsAdapter(Context context, Cursor c, Currency currency) {
            super(context, c);
            // Formats prices in the app's currency with the default locale's currency pattern.
            currencyFormat = NumberFormat.getCurrencyInstance();
            
            currencyFormat.setCurrency(currency);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        
        @Override
        public boolean isSectionPosition(int position) {
            if (getItemViewType(position) == 0) {
                return true;
            }
            return false;
        }
        
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions that are keys in the sections map are headers; while there are no
            // sections, every position is a gift row.
            if (getSections() != null && getSections().containsKey(position))
                return 0;
            
            return 1;
        }
        
        /**
         * Holds the views of a gift row.
         */
        public static class ViewHolder {
            public BitmapImageView image;
            public TextView description;
            public TextView price;
            public TextView store;
        }
        
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder holder = (ViewHolder)view.getTag();
            
            // Column 3 is the paid price; a value of 0 or less leaves the price blank, so 0.0
            // shows nothing while 12.5 shows the formatted amount.
            float gPrice = cursor.getFloat(3);
            byte[] image = cursor.getBlob(4);
            
            holder.image.loadBytes(image, R.drawable.default_gift_photo);
            holder.description.setText(cursor.getString(2));
            // A null store column shows the NoStoreDefined text.
            holder.store.setText(cursor.isNull(5) ? context.getString(R.string.NoStoreDefined) : cursor.getString(5));
            holder.price.setText(gPrice > 0.0f ? String.valueOf(currencyFormat.format(gPrice)) : null);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.person_gifts_history_list_item, parent, false);
            
            ViewHolder holder = new ViewHolder();
            holder.image = (BitmapImageView) view.findViewById(R.id.giftIcon);
            holder.description = (TextView) view.findViewById(R.id.giftDesc);
            holder.store = (TextView) view.findViewById(R.id.giftStore);
            holder.price = (TextView) view.findViewById(R.id.giftPrice);
            view.setTag(holder);
            
            return view;
        }

        @Override
        public View newSectionView(Context context, Object section, ViewGroup parent) {
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.person_gifts_history_list_section, parent, false);
            
            // The first child of the section layout is the TextView that bindSectionView fills.
            view.setTag(view.getChildAt(0));
            
            return view;
        }

        @Override
        public void bindSectionView(View view, Context context, Object bindData) {
            TextView text = (TextView) view.getTag();
            
            String section = (String) bindData;
            
            // An empty section name shows the NoStoreDefined text instead.
            text.setText(section.isEmpty() ? context.getString(R.string.NoStoreDefined) : section);
        }

        @Override
        public boolean isSelectable(View view, Cursor cursor) {
            return false;
        }

        /**
         * Maps each header's adapter position to the name read from column 1, counting data rows
         * in i and headers already placed in j.
         */
        @Override
        public SortedMap<Integer, Object> buildSections(Cursor cursor) {
            SortedMap<Integer, Object> map = new TreeMap<Integer, Object>();
            
            int i = 0;
            int j = 0;
            
            // Rewinds before the first row so moveToNext visits every row; the cursor is left on
            // the first row afterwards.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String store = cursor.getString(1);
                
                // A header is added only the first time a name appears, under key i + j, because
                // each earlier header pushes later rows down by one. For names A, A, B the map
                // becomes {0: A, 3: B}, which gives header, row, row, header, row.
                if (!map.containsValue(store)) {
                    map.put(i + j, store);
                    j++;
                }
                
                i++;
            }
            
            cursor.moveToFirst();
            AppLog.debug("Sections : " + map.toString());
            return map;
        }
        
    }
}
