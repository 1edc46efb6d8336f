/*
 * Base binder for product rows that fills the title and subtitle from the item's fourth and third
 * labels and enables the action button. It routes both the selection and the already-purchased
 * toast through the host's view state. Subclasses supply the item type.
 */
package unnamed;

import android.widget.Toast;

/**
 * Base Payment Item binder
 */

public abstract class ProductItemBinder {
	public final ResultProvider host;

	public ProductItemBinder(ResultProvider host) {
		this.host = host;
	}

	public abstract String getItemType();

	public void bindItem(LabeledItem item, ProductViewHolder holder) {
		holder.titleView.setText(item.getFourthLabel());
		holder.subtitleView.setText(item.getThirdLabel());
		holder.actionButton.setEnabled(true);
	}

	public void showAlreadyPurchased() {
		Toast.makeText(this.host.getViewState().getContext(), StringIds.AlreadyPurchased, Toast.LENGTH_SHORT).show();
	}

	public void onItemSelected(LabeledItem item) {
		this.host.getViewState().onProductSelected(item.getSource());
	}
}
