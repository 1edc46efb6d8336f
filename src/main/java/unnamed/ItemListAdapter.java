/*
 * RecyclerView adapter over a list of LabeledItem that hands view holder creation and binding to a
 * pluggable ItemBinder, using each item's getPosition() as its view type. A null list shows as
 * empty, and setItems refreshes the whole view.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ProductViewHolder> implements EntryLookup {

    public ItemBinder binder;
    public List<LabeledItem> items;

    public void setBinder(ItemBinder binder) {
        this.binder = binder;
    }

    @Override
    public int getItemViewType(int i) {
        if (items == null) return 0;
        return items.get(i).getPosition();
    }

    public void setItems(List<LabeledItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The binder must be set before the RecyclerView asks for holders; the view type is passed
        // through so the binder can choose a layout.
        return binder.createViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int i) {
        binder.bindViewHolder(getEntry(i), holder);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public LabeledItem getEntry(int i) {
        if (items == null) return null;
        return items.get(i);
    }
}
