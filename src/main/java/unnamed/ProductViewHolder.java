/*
 * Holds the three views of one purchase-list row, looked up once when the holder is made so
 * binding a row needs no further search of the view tree.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvedex.android.christmasgifts.R;

/**
 * A product row of the purchase list: its title, its price and the buy button.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public Button actionButton;

    public ProductViewHolder(View itemView) {
        super(itemView);
        // The row layout must contain all three ids; a missing one leaves its field null.
        titleView = (TextView) itemView.findViewById(R.id.productTitle);
        subtitleView = (TextView) itemView.findViewById(R.id.productSubtitle);
        actionButton = (Button) itemView.findViewById(R.id.productBuy);
    }
}
