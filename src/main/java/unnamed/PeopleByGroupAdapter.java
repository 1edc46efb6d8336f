/*
 * Shows a cursor of people as a sectioned list, with a header row before the first person of each
 * group. buildSections walks the cursor once to record where the headers fall. The base adapter
 * uses those positions to tell header rows (view type 0) from person rows (type 1), and each
 * new/bind pair inflates and fills one kind. Cursor columns read by index are 1 name, 2 group, 3
 * budget, 4 idea count and 5 idea text, and no row is selectable.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvedex.android.christmasgifts.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * People under one header per group, each with budget and ideas: the people tab and the missed
 * to-do page.
 */
public class PeopleByGroupAdapter extends BaseCursorAdapter {
	public LayoutInflater inflater;

	public NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();

	public PeopleByGroupAdapter(Context context, Cursor cursor, Currency currency) {
		super(context, cursor);
		this.currencyFormat.setCurrency(currency);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Before sections are built getSections may be null, and then every row is treated as a
		// person row.
		if (getSections() != null && getSections().containsKey(position)) {
			return 0;
		}
		return 1;
	}

	@Override
	public SortedMap<Integer, Object> buildSections(Cursor cursor) {
		SortedMap<Integer, Object> sections = new TreeMap<Integer, Object>();
		String currentSection;
		int offset = 0;
		int count = 0;

		// Rewinds first so every row is counted, whatever position the cursor was left at.
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			currentSection = " - ";
			if (!cursor.isNull(2)) {
				currentSection = cursor.getString(2);
			}
			// A header is added only the first time a group name appears, so the cursor must
			// already be grouped by group name for each group's people to sit under its single
			// header.
			if (!sections.containsValue(currentSection)) {
				// Keys are list positions that include the headers already inserted. Rows with
				// groups A, A, B give headers at 0 and 3 (offset 1 plus count 2), with person rows
				// at 1, 2 and 4.
				sections.put(offset + count, currentSection);
				offset += 1;
			}
			count += 1;
		}
		// Leaves the cursor on its first row rather than past the end.
		cursor.moveToFirst();

		return sections;
	}

	@Override
	public boolean isSectionPosition(int position) {
		return getItemViewType(position) == 0;
	}

	@Override
	public View newSectionView(Context context, Object obj, ViewGroup parent) {
		ViewGroup layout = (ViewGroup) this.inflater.inflate(R.layout.todo_fragment_list_section, parent, false);
		// The section's first child is kept as the tag, so bindSectionView can reach the title
		// without a lookup.
		layout.setTag(layout.getChildAt(0));

		return layout;
	}

	@Override
	public void bindSectionView(View view, Context context, Object section) {
		TextView textView = (TextView) view.getTag();
		String title = (String) section;
		if (title.isEmpty()) {
			title = "";
		}
		textView.setText(title);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parentView) {
		ViewGroup layout = (ViewGroup) this.inflater.inflate(R.layout.todo_missed_fragment_list_item, parentView, false);
		ViewHolder holder = new ViewHolder();

		new TextStyler(context, 7);
		holder.nameView = (TextView) layout.findViewById(R.id.persName);
		holder.budgetView = (TextView) layout.findViewById(R.id.persBudget);
		holder.ideasView = (TextView) layout.findViewById(R.id.persIdeas);
		layout.setTag(holder);

		return layout;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = (ViewHolder) view.getTag();

		holder.nameView.setText(cursor.getString(1));

		String text = context.getString(R.string.Budget);
		float budget = cursor.getFloat(3);
		// A zero or negative budget shows a dash instead of a currency amount.
		if (budget > 0.0F)
			text = text + "\n" + this.currencyFormat.format(budget);
		else {
			text = text + "\n-";
		}
		holder.budgetView.setText(text);

		// For example, count 5 with text "Book, Scarf" gives "(5) Book, Scarf...". With no idea
		// text, only "(5) " remains.
		holder.ideasView.setText("(" + cursor.getString(4) + ") " + (cursor.isNull(5) ? "" : cursor.getString(5) + (cursor.getInt(4) > 3 ? "..." : "")));
	}

	@Override
	public boolean isSelectable(View view, Cursor cursor) {
		return false;
	}

	public static class ViewHolder {
		public TextView nameView;
		public TextView ideasView;
		public TextView budgetView;

		public ViewHolder() {
		}

		/**
		 * The marker argument is ignored, and the call delegates to the no-argument constructor.
		 */
		public ViewHolder(ViewHolderMarker marker) {
			this();
		}
	}
}
