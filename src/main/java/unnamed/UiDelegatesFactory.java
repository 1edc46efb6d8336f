/*
 * Maps product ids to item binders, full_features and full_features_noad, which share one
 * ResultProvider. getProductIds returns the ids whose binder has the given item type, and
 * handleResult and onButtonClicked pick the binder by the item's first label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UiDelegatesFactory {

    public final Map<String, ProductItemBinder> providers;

    public UiDelegatesFactory(ResultProvider resultProvider) {
        providers = new HashMap<>();
        providers.put("full_features", new FullFeaturesDelegate(resultProvider));
        providers.put("full_features_noad", new FullFeaturesNoAdDelegate(resultProvider));
    }

    public final List<String> getProductIds(String with) {
        List<String> out = new ArrayList<>();
        AppLog.debug(providers.keySet().toString());
        // HashMap iteration order is unspecified, so the returned ids come in no fixed order.
        for (String type : providers.keySet()) {
            if (providers.get(type).getItemType().equals(with)) {
                out.add(type);
            }
        }
        AppLog.debug(out.toString());
        return out;
    }

    public void handleResult(LabeledItem result, ProductViewHolder itemView) {
        // The first label must be one of the map keys; for any other label, get returns null here.
        providers.get(result.getFirstLabel()).bindItem(result, itemView);
    }

    public void onButtonClicked(LabeledItem item){
        AppLog.debug("UiDelegatesFactory", "onButtonClicked : "+item.getFirstLabel());
        providers.get(item.getFirstLabel()).onItemSelected(item);
    }
}
