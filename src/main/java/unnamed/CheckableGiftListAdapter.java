/*
 * Shows gifts grouped by store, each row with a photo, description, person, price and bought
 * checkbox. buildSections puts a header before the first row of each distinct store name, and
 * bindView fills a row from fixed cursor column indexes. The checkbox and photo tags carry values
 * from the row, so the shared listeners passed in can tell which gift was touched. getItemViewType
 * keeps header and row views apart, so the list recycles each only as its own kind.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elvedex.android.christmasgifts.R;

import cw.BitmapImageView;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Special List adapter for Gifts 
 */
public class CheckableGiftListAdapter extends BaseCursorAdapter
{
	/**
	 * Each adapter has its own format instance, because setCurrency changes it.
	 */
	public NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();

	public CompoundButton.OnCheckedChangeListener checkedChangeListener;
	public View.OnClickListener clickListener;
	
	public LayoutInflater inflater;

	public CheckableGiftListAdapter(Context context, Cursor cursor, 
									Currency currency, 
									CompoundButton.OnCheckedChangeListener changeListener,
									View.OnClickListener clickListener)
	{
		super(context, cursor);
		
		this.currencyFormat.setCurrency(currency);
		
		// cache the LayoutInflate service
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.checkedChangeListener = changeListener;
		this.clickListener = clickListener;
	}

	/**
	 * Building the section indexes based on the received Cursor data
	 * <p>we index Gift by "Stores" (extracted from the Database). </p>
	 * @param cursor the Cursor data to scan to find the sections delimiters
	 */
	@Override
	public SortedMap<Integer, Object> buildSections(Cursor cursor)
	{
		 SortedMap<Integer, Object> sections = new TreeMap<Integer, Object>();
		 
		 // Moving to -1 lets the loop start at the first row with moveToNext.
		 cursor.moveToPosition(-1);

		 String storeKey;
		 int sectionsCount = 0;
		 int position = 0;
		 
		 while (cursor.moveToNext())
		 {
			 // get store name
			 storeKey = cursor.isNull(9) ? "" : cursor.getString(9);
			 
			 // containsValue scans every header, so a store gets a header only where it first
			 // appears; rows of that store later in the cursor fall under whatever header comes
			 // before them. For example, stores A, A, B give headers at 0 and 3, with rows at 1, 2
			 // and 4.
			 if(!sections.containsValue(storeKey))
			 {
				 sections.put(position+sectionsCount, storeKey);
				 sectionsCount++;
			 }
			 position++;
		 }
		 
		 // move cursor back to the first row
		cursor.moveToFirst();
		
		AppLog.debug("Sections : " + sections.toString());
		 
		return sections;
	}
	
	@Override
    public void bindView(View view, Context context, Cursor cursor)
	{
		ViewHolder holder = (ViewHolder)view.getTag();
		
		// Data
		float price = cursor.getFloat(5);
		
		int bought = cursor.getInt(4);
		// Any wrapped value other than 1 counts as not wrapped.
		int wrapped = cursor.getInt(8) == 1 ? 1 : 0;
		
		boolean isBought = (bought == 1);
		
		// Bind data to views
		// Icon bitmap
		holder.iconView.loadBytes(cursor.getBlob(6), R.drawable.default_gift_photo);
		holder.iconView.setTag(cursor.getString(7));
		
		// Strike through if gift bought flag is checked AND the gift is wrapped
		holder.descView.setText(cursor.getString(3));
		if(isBought && (wrapped != 0))
		{
			// The else branch restores the flags newView cached in the tag, because a recycled
			// view may still show the strike-through.
			holder.descView.setPaintFlags(holder.descView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		else holder.descView.setPaintFlags((int)holder.descView.getTag());
		
		// optional fields
		holder.personView.setText(cursor.getString(1));
		// A price of 0 or less shows no text.
		String priceStr = price > 0 ? String.valueOf(currencyFormat.format(price)) : null;
		holder.priceView.setText(priceStr);

		// bought checkbox. Remove listener before updating checked state and update the Object
		// since this have been changed (this prevent false notifications about gift state change)
		holder.boughtCheck.setOnCheckedChangeListener(null);
		holder.boughtCheck.setChecked(isBought);
		holder.boughtCheck.setOnCheckedChangeListener(checkedChangeListener);
		// The checkbox tag holds column 2 of this row, which the shared listener can read from the
		// button it receives.
		holder.boughtCheck.setTag(cursor.getLong(2));
	}
	
    @Override
    public boolean isSectionPosition(int position)
    {
    	// Delegates to getItemViewType, so the header test and the choice of view type cannot
    	// disagree.
    	return (getItemViewType(position) == 0);
    }

    @Override
	public boolean isSelectable(View view, Cursor newCursor)
	{
     return false;
	}

	@Override
	public int getItemViewType(int position)
	{
		// must return 0 if the position is a section position. Whatever value if a different position
		if (getSections() != null && getSections().containsKey(position)) return 0;
		return 1;
	}

	@Override
	public int getViewTypeCount()
	{
		// 0 : Section view
		// 1 : List item view
		return 1 + 1;
	}

	@Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
	{	
		// inflate the layout
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.todo_tobuy_fragment_list_item, parent, false);

		// Holder for quick access to the child views (less findViewXXX)
		ViewHolder holder = new ViewHolder();

		// styler applied to the description text
		TextStyler styler = new TextStyler(context, 7);
		
		// referenced views
		holder.iconView = (BitmapImageView)view.findViewById(R.id.giftIcon);
		holder.iconView.setOnClickListener(clickListener);
		
		holder.descView = (TextView)view.findViewById(R.id.giftDesc);
		holder.descView.setTag(holder.descView.getPaintFlags());	// cache the original paint flags
		styler.applyStyle(holder.descView, 0);
		
		holder.priceView = (TextView)view.findViewById(R.id.giftPrice);
		holder.personView = (TextView)view.findViewById(R.id.giftPersonName);
		
		holder.boughtCheck = (CheckBox)view.findViewById(R.id.giftBought);
		holder.boughtCheck.setOnCheckedChangeListener(checkedChangeListener);
		// A placeholder until bindView stores the row's value.
		holder.boughtCheck.setTag(new Long(0L));

	    view.setTag(holder);

	    return view;
	}
	
	/**
	 * Bind the list section View 
	 */
	@Override
	public void bindSectionView(View view, Context context, Object object)
	{
		// The tag is the title view cached by newSectionView, so the section layout's first child
		// must be a TextView.
		TextView label = (TextView)view.getTag();
		String store = (String)object;
		
		// an empty store name corresponds to an undefined store
		label.setText(store.isEmpty() ? context.getString(R.string.NoStoreDefined) : store);
	}

	@Override
	public View newSectionView(Context context, Object object, ViewGroup parent)
	{		
		ViewGroup section = (ViewGroup) inflater.inflate(R.layout.todo_fragment_list_section, parent, false);
		
		// faster access to the section title view
		section.setTag(section.getChildAt(0));	// Textview (single child)
		
		return section;
	}
	
	/* +-----------------------------------------------------------+ */
	/* +                      DATA HOLDER                          + */
	/* +-----------------------------------------------------------+ */	
	public static class ViewHolder
	{
		public CheckBox boughtCheck;
		public BitmapImageView iconView;
		public TextView descView;
		public TextView personView;
		public TextView priceView;
		
		public ViewHolder(){}
	}
}
