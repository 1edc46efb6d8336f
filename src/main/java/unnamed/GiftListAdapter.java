/*
 * Shows gift rows from a cursor in one list, with a header row inserted before each new store name
 * from column 9. buildSections scans the cursor once to find each header's position in the
 * combined list. getItemViewType and isSectionPosition use those positions to tell headers (type
 * 0) from gifts (type 1). newView and newSectionView inflate the views and keep their child views
 * in tags, and bindView and bindSectionView fill them in.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elvedex.android.christmasgifts.R;

import cw.BitmapImageView;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.SortedMap;
import java.util.TreeMap;

public class GiftListAdapter extends BaseCursorAdapter {

	/**
	 * Formats prices as currency in the default locale, using the currency passed to the
	 * constructor.
	 */
	public NumberFormat currencyFormat;

	public LayoutInflater inflater;

	public View.OnClickListener clickListener;

	public GiftListAdapter(Context context,
			Cursor cursor,
			Currency currency,
			CompoundButton.OnCheckedChangeListener listener,
			View.OnClickListener clickListener) {
		super(context, cursor);
		this.currencyFormat = NumberFormat.getCurrencyInstance();
		this.currencyFormat.setCurrency(currency);
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.clickListener = clickListener;
	}

	@Override
	public SortedMap<Integer, Object> buildSections(Cursor cursor) {
		SortedMap<Integer, Object> sections = new TreeMap<Integer, Object>();
		int index = 0;
		int itemCount = 0;
		// Moving to -1 first makes moveToNext start at the first row, wherever an earlier caller
		// left the cursor.
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			// A null store name becomes "", so all such rows share one header, which
			// bindSectionView shows as NoStoreDefined.
			String sectionName = cursor.isNull(9) ? "" : cursor
					.getString(9);
			// A name already seen gets no second header, even if its rows are not adjacent.
			// Example with names A, A, B: row 0 puts A at key 0, row 1 adds nothing, and row 2
			// puts B at 1 + 2 = 3, giving header 0, items 1 and 2, header 3, item 4.
			if (!sections.containsValue(sectionName)) {
				// headers are keyed by their position in the combined list of headers and items
				sections.put(index + itemCount, sectionName);
				index++;
			}
			itemCount++;
		}
		// Leaves the cursor on the first row again after the scan.
		cursor.moveToFirst();
		AppLog.debug("Sections : " + sections.toString());
		return sections;
	}

	@Override
	public void bindView(View convertView, Context c, Cursor cursor) {
		ViewHolder holder = (ViewHolder) convertView.getTag();
		float price = cursor.getFloat(5);
		// Columns 4 (bought) and 8 (wrapped) count as true only when they equal exactly 1.
		boolean bought = cursor.getInt(4) == 1;
		boolean wrapped = cursor.getInt(8) == 1;
		// Passes the photo blob from column 6 together with the default gift drawable to the icon
		// view.
		holder.icon.loadBytes(cursor.getBlob(6), R.drawable.default_gift_photo);
		holder.icon.setTag(cursor.getString(7));
		holder.description.setText(cursor.getString(3));
		// Only gifts that are both bought and wrapped are struck through. Any other row gets back
		// the flags saved in newView, so a recycled view loses the stroke.
		if (bought && wrapped) {
			holder.description.setPaintFlags(holder.description.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			// The Integer tag holds the description's paint flags as saved in newView.
			holder.description.setPaintFlags((Integer)holder.description.getTag());
		}
		holder.personName.setText(cursor.getString(1));
		// A price of zero or less clears the text instead of showing a formatted amount.
		holder.price.setText((price > 0) ? String.valueOf(currencyFormat
				.format(price)) : null);
	}

	@Override
	public boolean isSectionPosition(int position) {
		return getItemViewType(position) == 0;
	}

	@Override
	public int getItemViewType(int position) {
		// When no sections have been built, every position counts as a gift row.
		return (this.getSections() == null || !this.getSections().containsKey(position)) ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two values getItemViewType returns: 0 for headers, 1 for gifts.
		return 2;
	}

	@Override
	public View newView(Context c, Cursor cursor, ViewGroup parent) {
		ViewGroup view = (ViewGroup) inflater.inflate(
				R.layout.todo_done_fragment_list_item, parent, false);
		ViewHolder holder = new GiftListAdapter.ViewHolder();
		TextStyler styler = new TextStyler(c, 7);
		holder.icon = (BitmapImageView) view.findViewById(R.id.giftIcon);
		holder.icon.setOnClickListener(this.clickListener);
		holder.description = (TextView) view.findViewById(R.id.giftDesc);
		// keep the original paint flags to restore them when the strike-through is removed
		holder.description.setTag(holder.description.getPaintFlags());
		styler.applyStyle(holder.description, 0);
		holder.price = (TextView) view.findViewById(R.id.giftPrice);
		holder.personName = (TextView) view
				.findViewById(R.id.giftPersonName);
		// bindView reads this holder back from the tag.
		view.setTag(holder);
		return view;
	}

	@Override
	public void bindSectionView(View convertView, Context c, Object section) {
		// This tag is the first child view that newSectionView stored.
		TextView view = (TextView) convertView.getTag();
		String name = (String) section;
		view.setText(name.isEmpty() ? c.getString(R.string.NoStoreDefined)
				: name);
	}

	@Override
	public View newSectionView(Context c, Object section, ViewGroup parent) {
		ViewGroup view = (ViewGroup) inflater.inflate(
				R.layout.todo_fragment_list_section, parent, false);
		// The cast in bindSectionView needs the section layout's first child to be a TextView.
		view.setTag(view.getChildAt(0));
		return view;
	}

	@Override
	public boolean isSelectable(View view, Cursor cursor) {
		// No row is selectable, whatever the view or cursor.
		return false;
	}

	public static class ViewHolder {
		public BitmapImageView icon;
		public TextView description;
		public TextView price;
		public TextView personName;
	}
}
