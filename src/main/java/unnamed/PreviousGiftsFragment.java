/*
 * Shows a person's gifts from lists other than the current one, limited to gifts that were bought
 * or taken by someone. It is grouped under one header per list name. onCreateView reads the person
 * id from the fragment arguments and the current list id from the application, then starts the
 * loader. The loader swaps between a progress spinner, an empty message and the list.
 * PreviousGiftsAdapter reads cursor columns by position in PROJECTION order. It builds a
 * position-to-header map in which each header takes its own adapter position ahead of that list's
 * rows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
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
import com.elvedex.android.christmasgifts.content.ListsProvider;

import cw.BitmapImageView;
import cw.SmileyLoadingView;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.SortedMap;
import java.util.TreeMap;

public class PreviousGiftsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    /**
     * Column order matters: bindView and buildSections read columns by index (1 list name, 2
     * description, 3 paid price, 4 thumbnail, 5 store, 6 taken by). The id is aliased to _id so
     * the cursor row id reaches onItemClick.
     */
    public static final String[] PROJECTION = new String[]
    {
        "gift_id AS _id",
        "list_name",
        "gift_desc",
        "gift_paid_price",
        "gift_thumb",
        "gift_store",
        "gift_taken_by"
    };

    public PreviousGiftsAdapter adapter;

    public ListView listView;

    public View emptyView;

    public SmileyLoadingView progressView;

    /**
     * Read from the "personId" argument in onCreateView, 0 when absent; bound as the first query
     * argument.
     */
    public long personId;

    /**
     * Current list id from the application; gifts in this list are excluded from the query.
     */
    public long listId;

    public final void showEmptyState()
    {
        setProgressVisible(View.GONE);

        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public final void showListState()
    {
        setProgressVisible(View.GONE);

        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Any value other than View.GONE shows and animates the spinner and hides both the list and
     * the empty message. GONE hides the spinner as INVISIBLE, so it keeps its layout space, and
     * stops the animation; the two state methods then choose list or empty view.
     */
    public final void setProgressVisible(int viewState)
    {
        if (viewState == View.GONE)
        {
            progressView.setVisibility(View.INVISIBLE);
            progressView.stopAnimation();
        }
        else
        {
            progressView.setVisibility(View.VISIBLE);
            progressView.startAnimation();

            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // The spinner is shown as soon as a load starts; onLoadFinished hides it again through
        // showEmptyState or showListState.
        setProgressVisible(View.VISIBLE);

        switch (id)
        {
            // Only this loader id is handled; any other id falls through and returns null.
            case 564056:
            {
                // Gifts of this person from other lists that were bought or taken by someone
                String qry =
                    "gift_person_id=? AND "
                    + "gift_list_id!=? AND "
                    + "( ("
                    + "gift_bought=1 AND "
                    + "gift_taken_by IS NULL)"
                    + " OR (gift_taken_by IS NOT NULL) )";

                // Person and list ids are bound as string selection arguments in the order of the
                // two ? placeholders.
                String[] qryArgs = new String[] { "" + personId, "" + listId };

                CursorLoader loader = new CursorLoader(
                    getActivity(),
                    ListsProvider.giftsUri,
                    PROJECTION,
                    qry,
                    qryArgs,
                    "list_name DESC");

                return loader;
            }
        }

        return null;
    }

    /**
     * initLoader is used only when no loader with this id exists; otherwise restartLoader discards
     * the old data and queries again, so each call gives fresh results.
     */
    public final void initOrRestartLoader(int id, Bundle args)
    {
        LoaderManager lm = getLoaderManager();

        Loader<Cursor> loader = lm.getLoader(id);
        if (loader == null) lm.initLoader(id, args, this);
        else lm.restartLoader(id, args, this);
    }

    public final void loadGifts()
    {
        initOrRestartLoader(564056, (Bundle) null);
    }

    /**
     * The person id travels in the arguments bundle, not a field, so onCreateView can read it back
     * after the fragment is recreated.
     */
    public static Fragment newInstance(long personId)
    {
        Fragment fragment = new PreviousGiftsFragment();

        Bundle args = new Bundle(1);
        args.putLong("personId", personId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.person_view_previous_fragment, container, false);

        personId = getArguments().getLong("personId", 0l);
        listId = ((ChristmasGiftsApp) getActivity().getApplicationContext()).getCurrentListId();

        adapter =
            new PreviousGiftsAdapter(
                getActivity(),
                null,
                ((ChristmasGiftsApp) getActivity().getApplicationContext()).getCurrency());

        listView = (ListView) rootView.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                ((ChristmasGiftsApp) getActivity().getApplicationContext()).getAccessManager().showGiftDialog(getActivity().getFragmentManager(), id);
            }
        });

        emptyView = rootView.findViewById(R.id.emptyMsg);
        ((TextView) emptyView).setText(R.string.NoPreviousGifts);

        progressView = (SmileyLoadingView) rootView.findViewById(R.id.progress);

        // Starts in the empty state before the first load; onCreateLoader then switches to the
        // spinner at once.
        showEmptyState();
        loadGifts();

        return rootView;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        AppLog.dumpCursor(data, "PREVIOUS GIFTS");

        // A null or zero-row result clears the adapter and shows the "no previous gifts" message
        // instead of an empty list.
        if (data == null || data.getCount() == 0)
        {
            adapter.swapCursor(null);
            showEmptyState();
        }
        else
        {
            adapter.swapCursor(data);
            showListState();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        adapter.swapCursor(null);
    }

    /**
     * Adapter mixing header rows (view type 0) and gift rows (view type 1). Positions come from
     * the map returned by buildSections.
     */
    public static class PreviousGiftsAdapter extends BaseCursorAdapter
    {
        public LayoutInflater inflater;

        public NumberFormat currencyFormat;

        public PreviousGiftsAdapter(Context context, Cursor cursor, Currency currency )
        {
            super(context, cursor);

            // Uses the default locale's currency layout but with the application's chosen currency
            // symbol.
            currencyFormat = NumberFormat.getCurrencyInstance();
            currencyFormat.setCurrency(currency);

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent)
        {
            ViewGroup rootView =
                (ViewGroup) inflater.inflate(
                    R.layout.person_gifts_history_list_item,
                    parent,
                    false);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.icon = (BitmapImageView) rootView.findViewById(R.id.giftIcon);
            viewHolder.description = (TextView) rootView.findViewById(R.id.giftDesc);
            viewHolder.store = (TextView) rootView.findViewById(R.id.giftStore);
            viewHolder.price = (TextView) rootView.findViewById(R.id.giftPrice);

            rootView.setTag(viewHolder);

            return rootView;
        }

        @Override
        public boolean isSelectable(View view, Cursor cursor)
        {
            // No row, item or header, reports itself as selectable.
            return false;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor)
        {
            ViewHolder viewHolder = (ViewHolder) view.getTag();

            float paidPrice = cursor.getFloat(3);

            byte[] imgData = cursor.getBlob(4);
            viewHolder.icon.loadBytes(imgData, R.drawable.default_gift_photo);
            viewHolder.description.setText(cursor.getString(2));
            viewHolder.store.setText(cursor.isNull(5) ? context.getString(R.string.NoStoreDefined) : cursor.getString(5));
            // Price column: when nobody has taken the gift, it shows the paid price only if above
            // zero (for example 12.5 is formatted in the chosen currency, 0 gives no text). When a
            // taker is recorded, it shows the "taken by" label and the taker's name instead.
            viewHolder.price.setText(
                cursor.isNull(6)
                ? (paidPrice > 0 ? currencyFormat.format(paidPrice) + "" : null)
                : (context.getString(R.string.TakenBy) + " " + cursor.getString(6)));
        }

        @Override
        public View newSectionView(Context context, Object section, ViewGroup parent)
        {
            Object tmp = inflater.inflate(R.layout.person_gifts_history_list_section, parent, false);
            ViewGroup rootView = (ViewGroup) tmp;
            View sectionHeader = rootView.getChildAt(0);

            // The header TextView is stored as the tag so bindSectionView can reach it without
            // searching the view tree.
            rootView.setTag(sectionHeader);

            return rootView;
        }

        @Override
        public void bindSectionView(View view, Context context, Object section)
        {
            TextView sectionView = (TextView) view.getTag();
            String sectionStr = (String) section;

            // An empty section string is shown with the "no store defined" label.
            sectionView.setText(sectionStr.isEmpty() ? context.getString(R.string.NoStoreDefined) : sectionStr);
        }

        /**
         * Maps adapter position to list name for each first occurrence of a list name. For rows A,
         * A, B: A goes to position 0 and sectionIndex becomes 1; B's row index 2 plus 1 gives
         * position 3. Adapter positions are then header A, row, row, header B, row. containsValue
         * means a name that reappears later gets no second header, so the sort order matters.
         */
        @Override
        public SortedMap<Integer, Object> buildSections(Cursor cursor)
        {
            TreeMap<Integer, Object> map = new TreeMap<>();

            // Rewinds before the scan so the first row is not skipped by moveToNext.
            cursor.moveToPosition(-1);

            String section;
            int listIndex = 0;
            int sectionIndex = 0;
            while (cursor.moveToNext())
            {
                section = cursor.getString(1);

                // Each header already inserted shifts the positions of the following rows
                if (!map.containsValue(section))
                {
                    map.put(listIndex + sectionIndex, section);
                    sectionIndex++;
                }

                listIndex++;
            }

            // Leaves the cursor on its first row after the scan reaches the end.
            cursor.moveToFirst();

            AppLog.debug("Sections : " + map.toString());

            return map;
        }

        @Override
        public boolean isSectionPosition(int position)
        {
            return getItemViewType(position) == 0;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Positions found in the section map are headers (type 0); every other position, and
            // all positions while no map exists, are gift rows (type 1).
            return getSections() != null && getSections().containsKey(position)
                ? 0
                : 1;
        }

        @Override
        public int getViewTypeCount()
        {
            return 2;
        }

        public static class ViewHolder
        {
            public BitmapImageView icon;
            public TextView description;
            public TextView store;
            public TextView price;
        }
    }
}
