/*
 * Shows a cursor of gifts with a header row before each person. buildSections scans the whole
 * cursor once and places a header wherever a new person name appears. Each header is keyed by its
 * place in the combined list of headers and rows. isSectionPosition then tells header rows from
 * gift rows, so headers use the section view methods and gifts use newView and bindView with a
 * view holder. Columns are read by fixed index.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvedex.android.christmasgifts.R;

import cw.BitmapImageView;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The gifts of a list under one header per person, over HomeGiftsFragment.GIFT_PROJECTION sorted
 * by person. Headers are view type 0, gifts type 1.
 */
public class GiftsByPersonAdapter extends BaseCursorAdapter {
    /**
     * Currency formatter for the default locale; the constructor sets its currency to the one
     * passed in.
     */
    public NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
    public LayoutInflater inflater;
    public View.OnClickListener photoClickListener;

    public GiftsByPersonAdapter(Context context, Cursor cursor, int flags, Currency currency, View.OnClickListener photoClickListener) {
        super(context, cursor);
        this.currencyFormat.setCurrency(currency);
        this.inflater = LayoutInflater.from(context);
        this.photoClickListener = photoClickListener;
    }

    @Override
    public SortedMap<Integer, Object> buildSections(Cursor cursor) {
        SortedMap<Integer, Object> sections = new TreeMap<Integer, Object>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            // Column 6 is the person name; null is grouped with empty names under an empty header.
            String person = cursor.isNull(6) ? "" : cursor.getString(6);
            // Because containsValue checks every header so far, each name gets only one header.
            // The grouping is right only when the cursor is sorted by person. A name that comes
            // back later adds no header, and its rows fall under the header before them.
            if (!sections.containsValue(person)) {
                // The key is the cursor position plus the number of headers already added, which
                // is the header's place in the combined list. For rows A, A, B: A's header is at
                // 0+0=0 and B's at 2+1=3, giving header, A, A, header, B.
                sections.put(cursor.getPosition() + sections.size(), person);
            }
        }
        // The scan left the cursor past the end, so it is moved back to the first row.
        cursor.moveToFirst();
        return sections;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionPosition(position) ? 0 : 1;
    }

    @Override
    public View newSectionView(Context context, Object section, ViewGroup parent) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.todo_fragment_list_section, parent, false);
        // The section layout's first child is the title view. It is kept as the tag, so binding
        // needs no lookup.
        view.setTag(view.getChildAt(0));
        return view;
    }

    @Override
    public void bindSectionView(View view, Context context, Object section) {
        ((TextView) view.getTag()).setText((String) section);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.todo_done_fragment_list_item, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.icon = (BitmapImageView) view.findViewById(R.id.giftIcon);
        holder.icon.setOnClickListener(photoClickListener);
        holder.description = (TextView) view.findViewById(R.id.giftDesc);
        // The original paint flags are saved in the tag. This lets bindView clear the
        // strike-through when a recycled row shows a gift without column 9.
        holder.description.setTag(holder.description.getPaintFlags());
        new TextStyler(context, 7).applyStyle(holder.description, 0);
        holder.price = (TextView) view.findViewById(R.id.giftPrice);
        holder.status = (TextView) view.findViewById(R.id.giftPersonName);
        view.setTag(holder);
        return view;
    }

    /**
     * A gift taken by someone else is struck through; below it come its status and store.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Column 4 holds the photo bytes, with the default gift photo as fallback. Column 13 goes
        // in the icon's tag, where photoClickListener can read it from the clicked view.
        holder.icon.loadBytes(cursor.getBlob(4), R.drawable.default_gift_photo);
        holder.icon.setTag(cursor.getString(13));
        holder.description.setText(cursor.getString(2));
        // A null column 9 restores the saved flags; any value adds the strike-through flag.
        if (cursor.isNull(9)) {
            holder.description.setPaintFlags((Integer) holder.description.getTag());
        } else {
            holder.description.setPaintFlags(holder.description.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        float price = cursor.getFloat(3);
        // A price of zero or below shows nothing; for example, 12.5 shows as 12.5 formatted in the
        // set currency.
        holder.price.setText(price > 0 ? currencyFormat.format(price) : null);
        String store = cursor.getString(5);
        String status = Gift.fromCursor(cursor).getLabel(context);
        // Gives, for example, "Wrapped / " followed by the store, or the status alone when the
        // store is null or empty.
        holder.status.setText(store == null || store.isEmpty() ? status : status + " / " + store);
    }

    public static class ViewHolder {
        public BitmapImageView icon;
        public TextView description;
        public TextView price;
        public TextView status;
    }
}
