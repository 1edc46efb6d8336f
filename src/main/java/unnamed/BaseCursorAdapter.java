/*
 * Mixes header entries from a SortedMap into a cursor's rows. Every list position is either a key
 * in sections, holding a header object, or maps to a cursor row once the headers before it are
 * subtracted. getCount, getItem, getItemId, isEnabled and getView all go through this mapping, and
 * headers are disabled and have id -1. sections is rebuilt in the constructor and on each
 * swapCursor, so it matches the current cursor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import java.util.SortedMap;

/**
 * A cursor adapter that puts section headers between the rows. buildSections gives each header
 * with its position in the whole list, headers counted: rows 0-1 of a first section and row 2 of
 * a second give headers at 0 and 3, and row 2 is then at position 4.
 */
public abstract class BaseCursorAdapter extends CursorAdapter {
    public SortedMap<Integer, Object> sections;

    public BaseCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
        if (cursor != null) {
            sections = buildSections(cursor);
        }
    }

    public abstract SortedMap<Integer, Object> buildSections(Cursor cursor);

    public abstract View newSectionView(Context context, Object section, ViewGroup parent);

    public abstract void bindSectionView(View view, Context context, Object section);

    public SortedMap<Integer, Object> getSections() {
        return sections;
    }

    public boolean isSectionPosition(int position) {
        return sections != null && sections.containsKey(position);
    }

    /**
     * Whether a row shows as selected once bound; none does unless a subclass says so.
     */
    public boolean isSelectable(View view, Cursor cursor) {
        return false;
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        // sections is built before super.swapCursor notifies observers, so a list redrawn on that
        // notice already sees the new headers.
        sections = newCursor != null ? buildSections(newCursor) : null;
        return super.swapCursor(newCursor);
    }

    /**
     * @return the cursor row shown at this position of the list
     */
    public int getCursorPosition(int position) {
        // headMap(position) holds the headers strictly before position. In the class example,
        // position 4 has headers 0 and 3 before it, which gives row 2.
        return sections == null ? position : position - sections.headMap(position).size();
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // Headers are counted only when there are rows, so an empty cursor gives an empty list
        // even if sections is not empty.
        return count > 0 && sections != null ? count + sections.size() : count;
    }

    @Override
    public Object getItem(int position) {
        if (isSectionPosition(position)) {
            return sections.get(position);
        }
        return super.getItem(getCursorPosition(position));
    }

    @Override
    public long getItemId(int position) {
        if (isSectionPosition(position)) {
            return -1;
        }
        return super.getItemId(getCursorPosition(position));
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSectionPosition(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionPosition(position)) {
            Object section = sections.get(position);
            // convertView is reused without checking whether it is a header or a row view; the
            // list chooses it by item view type.
            View view = convertView != null ? convertView : newSectionView(mContext, section, parent);
            bindSectionView(view, mContext, section);
            return view;
        }
        Cursor cursor = getCursor();
        // The list position is turned into a cursor row first; a failed move means the count and
        // the cursor disagree.
        if (!cursor.moveToPosition(getCursorPosition(position))) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        View view = convertView != null ? convertView : newView(mContext, cursor, parent);
        bindView(view, mContext, cursor);
        // Called on every bind, so a reused view never keeps the selected state of its earlier
        // row.
        view.setSelected(isSelectable(view, cursor));
        return view;
    }
}
