/*
 * Builds and binds purchase-list rows. createViewHolder inflates one row layout into a
 * ProductViewHolder. bindViewHolder lets the delegates fill that row, then routes its action
 * button back to the delegates with the bound item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvedex.android.christmasgifts.R;

/**
 * Makes the product rows of the purchase list and hands each one to the delegate of its product.
 */
public class ItemBinder {
    public final UiDelegatesFactory delegates;

    public ItemBinder(UiDelegatesFactory delegates) {
        this.delegates = delegates;
    }

    public ProductViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.acquire_dialog_item, parent, false));
    }

    public void bindViewHolder(final LabeledItem item, ProductViewHolder holder) {
        // The row is filled before the click is wired. Each bind replaces the button's previous
        // listener, so a reused row reports only its current item.
        delegates.handleResult(item, holder);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegates.onButtonClicked(item);
            }
        });
    }
}
