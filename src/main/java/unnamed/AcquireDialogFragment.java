/*
 * Dialog fragment that fills a RecyclerView with the products the ResultProvider reports for the
 * in-app type. The list needs both the provider and the adapter, which come from setResultProvider
 * and onCreateDialog in either order. Each of them calls refresh, and only the second call gets
 * past its guard.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvedex.android.christmasgifts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the products the store offers, each with its buy button.
 */
public class AcquireDialogFragment extends DialogFragment {
    public ResultProvider resultProvider;
    public ItemListAdapter adapter;

    /**
     * The products are listed once the store is ready and the provider is known.
     */
    public void setResultProvider(ResultProvider resultProvider) {
        this.resultProvider = resultProvider;
        refresh();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog takes the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.acquire_dialog_fragment, null);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.products);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ItemListAdapter();
        list.setAdapter(adapter);
        refresh();
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.BuyFullVersion)
                .setView(view)
                .setNegativeButton(R.string.Close, null)
                .create();
    }

    /**
     * Lists the products again, e.g. after a purchase.
     */
    public void refresh() {
        if (resultProvider == null || adapter == null) {
            return;
        }
        // The same delegates supply the product ids and, later, the binder for the rows.
        final UiDelegatesFactory delegates = new UiDelegatesFactory(resultProvider);
        resultProvider.getViewState().queryProducts(delegates.getProductIds("inapp"), new ViewState.ProductsListener() {
            @Override
            public void onProducts(List<LabeledEntry> products) {
                List<LabeledItem> items = new ArrayList<LabeledItem>();
                for (LabeledEntry product : products) {
                    // Each product becomes a row with 0 and null as its other values.
                    items.add(new LabeledItem(product, 0, null));
                }
                // The binder and items are replaced on each answer, so a refresh redraws the list
                // with fresh delegates.
                adapter.setBinder(new ItemBinder(delegates));
                adapter.setItems(items);
            }
        });
    }
}
