/*
 * Shows the gifts kept in the closet as a sectioned list, loaded from the closet content provider
 * through a CursorLoader. Loading starts when the view is created if the app allows access, or
 * later when access is granted. onCreateLoader shows the loading animation, and onLoadFinished
 * hides it and swaps the cursor into the adapter. The adapter puts header rows among the gift rows
 * and binds each gift's photo, description, price and note. Tapping a row opens the gift dialog, a
 * long press offers deletion through the provider, and tapping a photo shows it in an overlay
 * until the overlay is tapped.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.InClosetProvider;

import cw.BitmapImageView;
import cw.SmileyLoadingView;

import java.io.File;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.SortedMap;
import java.util.TreeMap;

@Deprecated
public class InClosetFragment extends Fragment implements HomeActivity.HomeFragment, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Set in onCreate; it supplies the access check, the currency for prices and the access
     * manager that opens the gift dialog.
     */
    public ChristmasGiftsApp app;

    /**
     * Created in onCreateView with no cursor; rows appear only once onLoadFinished swaps one in.
     */
    public InClosetAdapter adapter;

    public ListView listView;

    public SmileyLoadingView loadingView;

    /**
     * Overlay whose first child is the BitmapImageView that shows a tapped gift photo.
     */
    public ViewGroup photoView;

    /**
     * The same view the list uses as its empty view.
     */
    public TextView emptyMessage;
    /**
     * The tag on a tapped icon is the photo file name that bindView took from column 7. A null tag
     * means there is no file, so nothing happens. Otherwise the overlay is shown and loads that
     * file from the gifts directory.
     */
    public View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String photoFileName = (String) view.getTag();
            if (photoFileName != null) {
                InClosetFragment.getPhotoView(InClosetFragment.this).setVisibility(View.VISIBLE);
                ((BitmapImageView) InClosetFragment.getPhotoView(InClosetFragment.this).getChildAt(0)).loadFile(new File(AppHelper.getGiftsDirectory(InClosetFragment.this.getActivity()), photoFileName));
            }
        }
    };
    /**
     * Opens the gift dialog through the app's access manager, on the activity's framework
     * FragmentManager.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // id is the row id supplied by the cursor adapter.
            InClosetFragment.getApp(InClosetFragment.this).getAccessManager().showGiftDialog(InClosetFragment.this.getActivity().getFragmentManager(), id);
        }
    };
    /**
     * Asks for confirmation before deleting the long-pressed gift.
     */
    public AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {
            DialogHelper.createCancelableDialog(InClosetFragment.this.getActivity(), R.string.DeleteGiftConfirmMsg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Only confirmation deletes, via the closet URI with the row id appended.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        InClosetFragment.this.getActivity().getContentResolver().delete(Uri.withAppendedPath(InClosetProvider.closetUri, String.valueOf(id)), null, null);
                    }
                }
            }).show();
            // Returning true consumes the long press, so the item click does not fire as well.
            return true;
        }
    };

    public static Fragment newInstance() {
        return new InClosetFragment();
    }

    /**
     * 534065 is the only loader id this fragment handles; onCreateLoader and onLoadFinished check
     * for it.
     */
    public final void loadGifts() {
        startLoader(534065, (Bundle) null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The application context must be a ChristmasGiftsApp. It is initialized here, before
        // onCreateView reads its currency and access state.
        this.app = (ChristmasGiftsApp) getActivity().getApplicationContext();
        this.app.initialize();
    }

    // Shows the loading animation while loading (VISIBLE), the list otherwise.
    public final void setLoadingVisibility(int visibility) {
        // Requires onCreateView to have run, since it touches the loading view, list and empty
        // message created there. It is called with VISIBLE from onCreateLoader and with GONE from
        // onLoadFinished.
        if (visibility == View.VISIBLE) {
            this.loadingView.startAnimation();
        } else {
            this.loadingView.stopAnimation();
        }
        this.loadingView.setVisibility(visibility);
        // The empty message copies the list's visibility so it stays hidden while loading.
        this.listView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        this.emptyMessage.setVisibility(this.listView.getVisibility());
    }

    @Override
    public boolean consumeBackPress() {
        // Returning false leaves back presses to the host activity.
        return false;
    }

    @Override
    public void onAccessGranted() {
        // Covers the case where onCreateView ran without access and skipped loading.
        loadGifts();
    }

    @Override
    public void onAccessDenied() {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Any other id gets no loader.
        if (id != 534065) {
            return null;
        }
        // The animation starts before the query runs, and onLoadFinished stops it.
        setLoadingVisibility(View.VISIBLE);
        // Sorted as the sections go (wrapped, to wrap, ordered): buildSections heads a label only
        // at its first row.
        return new CursorLoader(getActivity(), InClosetProvider.closetUri, null, null, null, "gift_bought=2, gift_wrapped DESC, gift_desc");
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void setupToolbar(ActionBar actionBar) {
        actionBar.setTitle(R.string.InCloset);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final boolean hasAccess() {
        return this.app.isAccessAllowed();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(R.layout.incloset_fragment, viewGroup, false);
        TextView textView = (TextView) rootView.findViewById(R.id.missed);
        TextView textView2 = (TextView) rootView.findViewById(R.id.notBought);
        TextView textView3 = (TextView) rootView.findViewById(R.id.notWrapped);
        this.adapter = new InClosetAdapter(getActivity(), null, this.app.getCurrency(), this.photoClickListener);
        this.listView = (ListView) rootView.findViewById(R.id.list);
        this.listView.setEmptyView(rootView.findViewById(R.id.emptyMsg));
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnItemLongClickListener(this.itemLongClickListener);
        // Kept so setLoadingVisibility can hide the empty message while loading, even though the
        // list also controls it as its empty view.
        this.emptyMessage = (TextView) rootView.findViewById(R.id.emptyMsg);
        this.loadingView = (SmileyLoadingView) rootView.findViewById(R.id.progress);
        this.photoView = (ViewGroup) rootView.findViewById(R.id.photoView);
        // Tapping the overlay hides it and drops its bitmap, so the image is not held while
        // hidden.
        this.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InClosetFragment.getPhotoView(InClosetFragment.this).setVisibility(View.GONE);
                ((ImageView) InClosetFragment.getPhotoView(InClosetFragment.this).getChildAt(0)).setImageBitmap(null);
            }
        });
        // Without access the list stays unloaded until onAccessGranted calls loadGifts.
        if (hasAccess()) {
            loadGifts();
        }
        return rootView;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Results from any other loader id are ignored.
        if (loader.getId() == 534065) {
            AppLog.dumpCursor(cursor, "GIFTS LIST");
            setLoadingVisibility(View.GONE);
            this.adapter.swapCursor(cursor);
        }
    }

    /**
     * Static accessors that the anonymous listeners use to reach the fragment's fields.
     */
    public static ChristmasGiftsApp getApp(InClosetFragment inClosetFragment) {
        return inClosetFragment.app;
    }

    public static ViewGroup getPhotoView(InClosetFragment inClosetFragment) {
        return inClosetFragment.photoView;
    }

    /**
     * The first call creates the loader; later calls restart it, so calling loadGifts again
     * queries the provider again.
     */
    public final void startLoader(int id, Bundle bundle) {
        LoaderManager loaderManager = getLoaderManager();
        if (loaderManager.getLoader(id) == null) {
            loaderManager.initLoader(id, bundle, this);
        } else {
            loaderManager.restartLoader(id, bundle, this);
        }
    }

    /**
     * Cursor adapter that also serves header rows at the positions returned by buildSections. It
     * has two view types: 0 for headers and 1 for gifts.
     */
    public static class InClosetAdapter extends BaseCursorAdapter {

        public Context context;

        public LayoutInflater inflater;
        /**
         * The currency format for the default locale, switched to the app's currency.
         */
        public NumberFormat currencyFormat;
        /**
         * Attached to every row's icon; it is the fragment's photoClickListener.
         */
        public View.OnClickListener iconClickListener;

        public InClosetAdapter(Context context, Cursor cursor, Currency currency, View.OnClickListener onClickListener) {
            super(context, cursor);
            this.context = context;
            this.currencyFormat = NumberFormat.getCurrencyInstance();
            this.currencyFormat.setCurrency(currency);
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.iconClickListener = onClickListener;
        }

        @Override
        public View newSectionView(Context context, Object obj, ViewGroup viewGroup) {
            // The tag holds the title TextView so bindSectionView needs no view lookup.
            ViewGroup sectionView = (ViewGroup) this.inflater.inflate(R.layout.todo_fragment_list_section, viewGroup, false);
            sectionView.setTag(sectionView.getChildAt(0));
            return sectionView;
        }

        @Override
        public void bindSectionView(View view, Context context, Object section) {
            TextView textView = (TextView) view.getTag();
            String title = (String) section;
            // An empty label is shown as the NoStoreDefined string.
            if (title.isEmpty()) {
                title = context.getString(R.string.NoStoreDefined);
            }
            textView.setText(title);
        }

        // Section keys are list positions: items before plus sections already inserted.
        @Override
        public SortedMap<Integer, Object> buildSections(Cursor cursor) {
            TreeMap sections = new TreeMap<>();
            // Rewinds to before the first row so the loop visits every row, even if the cursor was
            // already moved.
            cursor.moveToPosition(-1);
            String wrappedLabel = this.context.getString(R.string.Wrapped);
            String toWrapLabel = this.context.getString(R.string.ToWrap);
            String orderedLabel = this.context.getString(R.string.Ordered);
            int sectionCount = 0;
            int rowCount = 0;
            while (cursor.moveToNext()) {
                String label = null;
                // The provider is queried with a null projection, so columns 5 and 6 are read by
                // position. A 1 in column 5 means Wrapped; any other value means To wrap.
                if (cursor.getInt(5) == 1) {
                    label = wrappedLabel;
                } else {
                    label = toWrapLabel;
                }
                // A 2 in column 6 overrides the wrapped flag, so ordered gifts all go under
                // Ordered.
                if (cursor.getInt(6) == 2) {
                    label = orderedLabel;
                }
                AppLog.debug("InClosetFragment", "Check " + label);
                // Each label gets one header, at its first row. For example, rows To wrap, To
                // wrap, Ordered give {0: To wrap, 3: Ordered}: the first header goes at 0+0, the
                // second at 1 section + 2 rows = 3. Positions 1, 2 and 4 are then the three gifts.
                if (!sections.containsValue(label)) {
                    sections.put(Integer.valueOf(sectionCount + rowCount), label);
                    sectionCount++;
                }
                rowCount++;
            }
            // Leaves the cursor on its first row; on an empty cursor this does nothing and the map
            // is empty.
            cursor.moveToFirst();
            AppLog.debug("InClosetFragment", "Sections : " + sections.toString());
            return sections;
        }

        @Override
        public boolean isSelectable(View view, Cursor cursor) {
            // No row can be selected, header or gift.
            return false;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
            ViewGroup itemView = (ViewGroup) this.inflater.inflate(R.layout.incloset_fragment_list_item, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            TextStyler textStyler = new TextStyler(context, 7);
            viewHolder.icon = (BitmapImageView) itemView.findViewById(R.id.giftIcon);
            viewHolder.icon.setOnClickListener(this.iconClickListener);
            viewHolder.description = (TextView) itemView.findViewById(R.id.giftDesc);
            // The tag keeps the description's paint flags as they were before styling.
            viewHolder.description.setTag(Integer.valueOf(viewHolder.description.getPaintFlags()));
            textStyler.applyStyle(viewHolder.description, 0);
            viewHolder.price = (TextView) itemView.findViewById(R.id.giftPrice);
            viewHolder.note = (TextView) itemView.findViewById(R.id.giftNote);
            itemView.setTag(viewHolder);
            return itemView;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            float price = cursor.getFloat(3);
            // Column 2 holds the photo bytes; when no image comes from them, the default gift
            // photo is shown.
            viewHolder.icon.loadBytes(cursor.getBlob(2), R.drawable.default_gift_photo);
            // The file name in column 7 becomes the icon's tag, which photoClickListener reads.
            viewHolder.icon.setTag(cursor.getString(7));
            viewHolder.description.setText(cursor.getString(1));
            // Only a positive price is shown, formatted in the app's currency. A price of 0 or
            // below leaves the field empty.
            viewHolder.price.setText(price > 0.0f ? String.valueOf(this.currencyFormat.format(price)) : null);
            viewHolder.note.setText(cursor.getString(4));
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isSectionPosition(int i) {
            return getItemViewType(i) == 0;
        }

        @Override
        public int getItemViewType(int i) {
            // A position is a header only if it is a key in the section map. With no map yet,
            // every position is a gift row.
            return (getSections() == null || !getSections().containsKey(Integer.valueOf(i))) ? 1 : 0;
        }

        /**
         * Holds a gift row's views and is stored as the row's tag by newView, so bindView needs no
         * view lookups.
         */
        public static class ViewHolder {

            public BitmapImageView icon;
            public TextView description;

            public TextView price;
            public TextView note;

            public ViewHolder() {
            }
        }
    }
}
