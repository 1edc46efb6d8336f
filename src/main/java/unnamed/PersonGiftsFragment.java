/*
 * Shows one person's gifts in the app's current list, grouped under section headers, along with
 * that person's budget summary. Two cursor loaders feed the screen. Loader 2 queries the person's
 * gifts sorted by state, and GiftListAdapter turns that cursor into header and gift rows. Loader 1
 * queries the person's row, which sets the titles and fills the budget views. Ticking a checkbox
 * writes the gift's next state back to the gifts provider, and a long press deletes a gift after
 * confirmation. The views must exist before initLoaders runs, because onCreateLoader and
 * onLoadFinished touch them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class PersonGiftsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemLongClickListener {
    /**
     * Interleaves header rows with gift rows. The positions stored in the sections map are list
     * positions that already count the headers before them. The numeric column indexes rely on the
     * provider's default column order, because the gifts loader passes a null projection.
     */
    public static class GiftListAdapter extends BaseCursorAdapter
    {
        /**
         * Stored on each row's checkbox so onCheckedChanged can find the gift id and its current
         * state without going back to the cursor.
         */
        public static class ItemTag
        {
            public long id;
            public Gift gift;

            public ItemTag(long id, Gift g)
            {
                this.id   = id;
                this.gift = g;
            }
        }

        public static class Section
        {
            public String title;
            public Drawable icon;

            public Section()
            {
            }

            /**
             * Two sections are equal when their titles match. buildSections relies on this through
             * containsValue to add each title only once. A null title or a non-Section argument
             * throws.
             */
            @Override
            public boolean equals (Object o)
            {
                return (title.compareTo(((Section)o).title) == 0);
            }
        }

        /**
         * Caches a row's child views in the row's tag, so bindView does not look them up again on
         * each rebind.
         */
        public static class ViewHolder
        {
            public ImageView typeIcon;
            public BitmapImageView thumb;
            public TextView description;
            public TextView price;
            public TextView takenBy;
            public CheckBox checkbox;
        }

        public Resources resources;
        public NumberFormat priceFormat;
        public LayoutInflater inflater;
        public CompoundButton.OnCheckedChangeListener checkedListener;

        /**
         * Shared by every row. The colour a row gets therefore depends on the order in which rows
         * are first bound, not on the gift itself.
         */
        public int iconIndex = 0;

        public GiftListAdapter(Context context, Cursor c, int flags, Currency currency, CompoundButton.OnCheckedChangeListener checkedListener)
        {
            super(context, c);

            resources  = context.getResources();

            // A currency format for the default locale, switched to the app's currency for the
            // price column.
            priceFormat = NumberFormat.getCurrencyInstance();
            priceFormat.setCurrency(currency);

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.checkedListener = checkedListener;
        }

        /**
         * Header keys are the cursor position plus the number of headers already inserted. For
         * example, if rows 0 and 1 are "to buy" and row 2 is "ordered", headers go at 0 and 3 (2 +
         * 1). The list then reads header, row0, row1, header, row2. A title that shows up again
         * later gets no second header, because of the containsValue check.
         */
        @Override
        public SortedMap<Integer, Object> buildSections (Cursor cursor)
        {
            TreeMap<Integer, Object> sections = new TreeMap<Integer, Object>();

            int sectionsOffset = 0;

            // Position -1 makes the first moveToNext land on row 0, whatever position earlier
            // binding left the cursor at.
            cursor.moveToPosition(-1); // Move to start, since we will iterate from begin

            while(cursor.moveToNext())
            {
                Section s = new Section();

                // Precedence: a taken-by name (column 6) wins over the idea flag (column 4). That
                // wins over the bought state in column 3, where 0 means to buy and 2 means
                // ordered. Any other bought value is split on the wrapped flag in column 9.
                if (!cursor.isNull(6))
                {
                    s.title = resources.getString(R.string.TakenBy);
                    s.icon = resources.getDrawable(R.drawable.ic_santa_hat);
                }
                else
                if (cursor.getInt(4) == 1) // Is idea
                {
                    s.title = resources.getString(R.string.Ideas);
                    s.icon = resources.getDrawable(R.drawable.ic_idea);
                }
                else
                if (cursor.getInt(3) == 0) // Not bought yet (0)
                {
                    s.title = resources.getString(R.string.ToBuy);
                    s.icon = resources.getDrawable(R.drawable.ic_tobuy);
                }
                else
                if (cursor.getInt(3) == 2) // Ordered (2)
                {
                    s.title = resources.getString(R.string.Ordered);
                    s.icon = resources.getDrawable(R.drawable.ic_santa_sleigh);
                }
                else
                if (cursor.getInt(9) == 1) // Bought and wrapped
                {
                    s.title = resources.getString(R.string.Ready);
                    s.icon = resources.getDrawable(R.drawable.ic_gift_wrapped);
                }
                else
                {
                    s.title = resources.getString(R.string.ToWrap);
                    s.icon = resources.getDrawable(R.drawable.ic_carton_box);
                }

                if (!sections.containsValue(s))
                    sections.put(cursor.getPosition() + sectionsOffset++, s);
            }

            // Leaves the cursor on its first row rather than past the end after the scan.
            cursor.moveToFirst();

            AppLog.debug("Sections : " + sections.toString());

            return sections;
        }

        /**
         * Pre-increments, then wraps modulo 4. Starting from 0, successive calls set the index to
         * 1, 2, 3, 0, 1, which returns green, yellow, blue, white, green.
         */
        public final int nextIconRes()
        {
            iconIndex = (++iconIndex % 4);

            switch (iconIndex)
            {
                case 1:
                    return R.drawable.ic_gift_green;

                case 2:
                    return R.drawable.ic_gift_yellow;

                case 3:
                    return R.drawable.ic_gift_blue;
            }

            return R.drawable.ic_gift_white;

        }

        @Override
        public View newSectionView (Context context, Object section, ViewGroup parent)
        {
            ViewGroup v = (ViewGroup) inflater.inflate(R.layout.person_gifts_fragment_list_section, parent, false);

            // The view stores itself as its tag; bindSectionView reads the ViewGroup back from
            // it.
            v.setTag(v);

            return v;
        }

        @Override
        public void bindSectionView (View view, Context context, Object section)
        {
            ViewGroup  v = (ViewGroup) view.getTag();
            TextView t = (TextView)  v.findViewById(R.id.sectionTitle);
            ImageView i = (ImageView) v.findViewById(R.id.sectionIcon);

            // An empty title falls back to the NoStoreDefined string.
            t.setText(((Section)section).title.isEmpty() ? context.getString(R.string.NoStoreDefined) : ((Section)section).title);
            i.setImageDrawable(((Section)section).icon);
        }

        /**
         * Type 0 is a header and type 1 a gift row; getItemViewType and isSectionPosition both rely
         * on this split.
         */
        @Override
        public int getViewTypeCount ()
        {
            return 2;
        }

        /**
         * A position is a header only if it is a key in the sections map. While no sections exist,
         * every position counts as a gift row.
         */
        @Override
        public int getItemViewType (int position)
        {
            return (this.getSections() != null &&
                    this.getSections().containsKey(position)) ? 0 : 1;
        }

        @Override
        public boolean isSectionPosition (int i)
        {
            return (getItemViewType(i) == 0);
        }

        /**
         * Returns false for every row.
         */
        @Override
        public boolean isSelectable (View v, Cursor c)
        {
            return false;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent)
        {
            View view = inflater.inflate(R.layout.person_gifts_fragment_list_item, parent, false);

            TextStyler styler = new TextStyler(context, 7);

            ViewHolder holder = new ViewHolder();

            holder.thumb = (BitmapImageView) view.findViewById(R.id.thumb);
            holder.typeIcon = (ImageView) view.findViewById(R.id.type);
            // Tag 0 means no gift icon has been chosen yet. bindView checks this tag to decide
            // whether to pick a colour.
            holder.typeIcon.setTag(0); // No icon assigned yet
            holder.description = (TextView) view.findViewById(R.id.description);
            holder.description.setTag(holder.description.getPaintFlags()); // Store current flags
            styler.applyStyle(holder.description, 0);
            holder.price = (TextView) view.findViewById(R.id.price);
            holder.takenBy = (TextView) view.findViewById(R.id.takenBy);
            holder.checkbox = (CheckBox) view.findViewById(R.id.checkbox);

            // The placeholder id of 0 makes onCheckedChanged ignore toggles that happen before the
            // row is bound.
            holder.checkbox.setTag(new ItemTag(0, null));
            holder.checkbox.setOnCheckedChangeListener(checkedListener);

            view.setTag(holder);

            return view;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor)
        {
            ViewHolder holder = (ViewHolder) view.getTag();
            // Loads the photo from the blob in column 7, with the default gift photo passed as the
            // fallback drawable. Column 8's string is stored in the thumbnail's tag.
            holder.thumb.loadBytes(cursor.getBlob(7), R.drawable.default_gift_photo);
            holder.thumb.setTag(cursor.getString(8));
            holder.description.setText(cursor.getString(1));

            float price = cursor.getFloat(2);

            // A price of 0 or less shows the PriceNotSet text instead of a formatted amount. For
            // example, 0 shows that text, while 12.5 is formatted in the app's currency.
            holder.price.setText(price > 0 ? String.valueOf(priceFormat.format(price)) :
                                                            context.getString(R.string.PriceNotSet));

            boolean isIdea = (cursor.getInt(4) == 1);

            if (!isIdea)
            {
                // Recycled views keep their icon. A non-idea row draws a new colour only when it
                // had no icon yet or still shows the idea icon. Other rebinds of a gift row do not
                // change its colour.
                int currentIconRes = (Integer) holder.typeIcon.getTag();

                if (currentIconRes == 0||
                    currentIconRes == R.drawable.ic_idea)
                {
                    int res = nextIconRes();

                    holder.typeIcon.setImageResource(res);
                    holder.typeIcon.setTag(res);
                }
            }
            else
            {
                holder.typeIcon.setImageResource(R.drawable.ic_idea);
                holder.typeIcon.setTag(R.drawable.ic_idea);
            }

            Gift g = Gift.fromCursor(cursor);

            // A fresh tag on each bind carries column 0's id and the gift state built from this
            // row, so a recycled checkbox never acts on its previous gift.
            ItemTag tag = new ItemTag(cursor.getLong(0), g);

            holder.checkbox.setOnCheckedChangeListener(null);
            holder.checkbox.setTag(tag);
            holder.checkbox.setOnCheckedChangeListener(checkedListener);

            // Rows with no taken-by name get back the paint flags saved in newView, which clears
            // any strikethrough left from an earlier gift in this recycled view.
            if (cursor.isNull(6))
            {
                // Restore the stored flags (no strikethrough)
                holder.description.setPaintFlags((Integer)holder.description.getTag());
                holder.takenBy.setText(null);
            }
            else
            {
                // Strike through gifts taken by someone
                holder.description.setPaintFlags(holder.description.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.takenBy.setText(cursor.getString(6));
            }
        }
    }

    public ChristmasGiftsApp app;
    public ListView     listView;
    public View         emptyView;
    public TextView     budgetView;
    public TextView     budgetDiffView;
    public TextView     spendView;
    public TextView     plannedView;
    public TextView     remainingView;
    public ProgressBar  progressBar;
    public SmileyLoadingView  loadingView;
    public GiftListAdapter adapter;
    public ContentResolver contentResolver;

    /**
     * Taken from the application's current list when the fragment is created. Both loader queries
     * filter on it.
     */
    public long listId;
    /**
     * Read from the arguments set by newInstance. Zero means the argument was absent.
     */
    public long personId;

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        app = (ChristmasGiftsApp) getActivity().getApplicationContext();
        listId   = app.getCurrentListId();
        personId = 0;

        Bundle args = this.getArguments();

        if (args != null)
            personId = args.getLong("personId");

        // An id of 0 or less shows a toast and sends the activity home. The method still goes on
        // to fetch the content resolver.
        if (personId <= 0)
        {
            Toast.makeText(getActivity(), "Invalid person id "+personId+" !", Toast.LENGTH_LONG).show();
            ((HomeActivity)getActivity()).showHome();
        }

        contentResolver = getActivity().getContentResolver();
    }

    public static Fragment newInstance(long personId)
    {
        Fragment f = new PersonGiftsFragment();

        Bundle args = new Bundle(1);
        args.putLong("personId", personId);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.person_view_gifts_fragment, container, false);

        TextStyler styler = new TextStyler(getActivity(), 5);

        budgetView     = (TextView) v.findViewById(R.id.budget);

        budgetDiffView = (TextView) v.findViewById(R.id.budgetDiff);
        styler.applyStyle(budgetDiffView, 0);

        spendView      = (TextView) v.findViewById(R.id.spend);
        plannedView    = (TextView) v.findViewById(R.id.planned);
        remainingView  = (TextView) v.findViewById(R.id.remaining);

        // Starts with no cursor. The gift loader swaps one in when it finishes.
        adapter = new GiftListAdapter(getActivity(), null, 0, app.getCurrency(), this);

        listView = (ListView) v.findViewById(R.id.list);
        listView.setEmptyView(v.findViewById(R.id.emptyMsg));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        emptyView = v.findViewById(R.id.emptyMsg);
        loadingView =  (SmileyLoadingView) v.findViewById(R.id.progress);
        progressBar = (ProgressBar) v.findViewById(R.id.spentProgress);

        // The empty state is shown until the gift loader reports rows.
        showEmptyState();

        // Must run after every view above is assigned. initLoader can call onCreateLoader right
        // away, and that method touches the loading, list and empty views.
        initLoaders();

        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The adapter's row id for the clicked position is passed on as the gift id.
        app.getAccessManager().showGiftDialog(getActivity().getFragmentManager(), id);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked)
    {
        GiftListAdapter.ItemTag tag = (GiftListAdapter.ItemTag) buttonView.getTag();

        // A missing tag or an id of 0 (an unbound row) only logs and writes nothing.
        final long giftId = (tag != null ? Long.valueOf(tag.id) : 0);

        if (giftId > 0)
        {
            ContentValues values = new ContentValues();

            // Writes all three flags of the gift's next state, taken from the state held in the
            // row tag, to the URI for this gift id.
            final Gift g = tag.gift.nextState();

            values.put("gift_bought", g.getBoughtFlag());
            values.put("gift_is_idea", g.getIdeaFlag());
            values.put("gift_wrapped", g.getWrappedFlag());

            contentResolver.update(Uri.withAppendedPath(GiftsProvider.giftsUri, String.valueOf(giftId)),
                                       values,
                                       null,
                                       null);
        }
        else
            AppLog.debug("Gift id is not > 0");
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id)
    {
        DialogHelper.createCancelableDialog(getActivity(), R.string.DeleteGiftConfirmMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Deletes only on the positive button. Cancelling does nothing.
                if (which == DialogInterface.BUTTON_POSITIVE)
                    getActivity().getContentResolver().delete(Uri.withAppendedPath(GiftsProvider.giftsUri, String.valueOf(id)), null, null);
            }
        }).show();

        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    public final void initLoaders()
    {
        // Starts the gifts loader (2) and then the person loader (1).
        initOrRestartLoader(2, null);
        initOrRestartLoader(1, null);
    }

    public final void showEmptyState()
    {
        setLoadingVisible(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public final void showList()
    {
        setLoadingVisible(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * View.GONE hides the indicator as INVISIBLE, keeping its layout space, and stops its
     * animation. Any other value, INVISIBLE included, shows it animating and hides both the list
     * and the empty view.
     */
    public final void setLoadingVisible(int visibility)
    {
        if (visibility == View.GONE)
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

    @Override
    public Loader<Cursor> onCreateLoader (int id, Bundle args)
    {
        setLoadingVisible(View.VISIBLE);

        Uri uri = null;
        String selection = null;
        String sortOrder = null;

        switch (id)
        {
            // Loader 1 queries the persons URI with the list id appended and filters to this
            // person's row.
            case 1:
            {
                uri = ContentUris.withAppendedId(ListsProvider.personsUri, listId);
                selection = "pers_id=" + personId;
            }
            break;

            case 2:
            {
                uri = GiftsProvider.giftsUri;
                selection = "gift_person_id="+personId+
                            " AND gift_list_id=" + listId;

                // Ranks gifts in this order: unwrapped ideas (0), to buy (1), bought but unwrapped
                // (2), ordered and unwrapped (3), wrapped (4), taken by someone (9). Ties are
                // broken by description. The taken rank is checked first, so a taken gift goes
                // last whatever its other flags. buildSections adds headers in this row order.
                sortOrder = "(CASE WHEN gift_taken_by IS NOT NULL"+
                        " THEN 9 ELSE ("+
                        "CASE WHEN (gift_bought=0 AND gift_is_idea=0) "+
                        "THEN 1 ELSE ("+
                        "CASE WHEN (gift_bought=1 AND gift_wrapped=0) "+
                        "THEN 2 ELSE ("+
                        "CASE WHEN (gift_bought=2 AND gift_wrapped=0) "+
                        "THEN 3 ELSE ("+
                        "CASE WHEN (gift_wrapped=1) "+
                        "THEN 4 ELSE 0 END)"+
                        "END)"+
                        "END)"+
                        " END) END) ASC, gift_desc ASC";
            }
            break;
        }

        return new CursorLoader(getActivity(), uri, null, selection, null, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor c)
    {
        switch (loader.getId())
        {
            case 1:
            {
                // Column 3 of the person row supplies the title. Only a non-empty cursor updates
                // the titles and the budget.
                if (c != null && c.getCount() > 0)
                {
                    int nameCol = 3;

                    c.moveToFirst();

                    ((HomeActivity)getActivity()).setTitles(c.getString(nameCol), null);

                    bindBudget(c);
                }
            }
            break;

            default:
            {
                // Only the gift loader's branch hides the loading indicator, through showList or
                // showEmptyState. A null or empty cursor clears the adapter and shows the empty
                // state.
                if (c != null && c.getCount() != 0)
                {
                    adapter.swapCursor(c);
                    showList();
                }
                else
                {
                    adapter.swapCursor(null);
                    showEmptyState();
                }
            }
            break;
        }
    }

    @Override
    public void onLoaderReset (Loader<Cursor> loader)
    {
        // Clears the gift list when either loader is reset, including the person loader.
        adapter.swapCursor(null);
    }

    public final void initOrRestartLoader(int loaderId, Bundle args)
    {
        LoaderManager lm = getLoaderManager();

        // If the loader already exists, it is restarted so the query runs again with the current
        // ids. Calling initLoader would reuse the old loader and its data.
        if (lm.getLoader(loaderId) == null)
            lm.initLoader(loaderId, args, this);
        else
            lm.restartLoader(loaderId, args, this);
    }

    public final void bindBudget(Cursor c)
    {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();

        numberFormat.setCurrency(app.getCurrency());

        final int  budgetCol        = 2;
        final int  defaultBudgetCol = 4;
        final int  spentCol         = 5;
        final int  plannedCol       = 6;

        float budget = c.getFloat(budgetCol);
        final float  spent   = c.getFloat(spentCol);
        final float  planned = c.getFloat(plannedCol);

        // A budget that is not above 0 falls back to the default budget in column 4. Because of
        // the negation, NaN also falls back.
        if (!(budget > 0)) // Fall back to the default budget
            budget = c.getFloat(defaultBudgetCol);

        if (budget > 0)
        {
            final float diff = (budget - spent);

            budgetView.setText(String.valueOf(numberFormat.format(budget)));

            progressBar.setMax(Math.round(budget));
            progressBar.setProgress(Math.round(spent));

            // A difference of exactly 0 counts as over budget. For example, a budget of 100 with
            // 120 spent gives a diff of -20. That shows " + 20" in the over style, with a progress
            // maximum of 100 and progress of 120.
            if (diff > 0)
            {
                budgetDiffView.setText(String.valueOf(numberFormat.format(diff)));
                budgetDiffView.setTextAppearance(getActivity(), R.style.BudgetBelowTextAppearance);

                progressBar.setProgressDrawable(getActivity().getResources().
                              getDrawable(R.drawable.christmas_progress_bar_horizontal_green));
            }
            else
            {
                budgetDiffView.setText(" + "+numberFormat.format(diff * -1f));
                budgetDiffView.setTextAppearance(getActivity(), R.style.BudgetOverTextAppearance);

                progressBar.setProgressDrawable(getActivity().getResources().
                                       getDrawable(R.drawable.christmas_progress_bar_horizontal));
            }

        }
        else
        {
            // With no positive budget, dashes are shown and the bar is held empty with a maximum
            // of 1.
            budgetView.setText(" - ");
            budgetDiffView.setText(" - ");

            progressBar.setMax(1);
            progressBar.setProgress(0);
        }

        spendView.setText(String.valueOf(numberFormat.format(spent)));
        plannedView.setText(String.valueOf(numberFormat.format(planned)));
        // The remaining amount is planned minus spent, and it goes negative when spending exceeds
        // the plan.
        remainingView.setText(String.valueOf(numberFormat.format(planned - spent)));
    }
}
