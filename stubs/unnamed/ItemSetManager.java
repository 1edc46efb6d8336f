// Stand-in for the mobile ads SDK's tracked-items manager (play-services-ads is not served): keeps the last reported set.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashSet;

public final class ItemSetManager {
    final HashSet<TrackedItem> reported = new HashSet<>();

    public synchronized void update(HashSet<TrackedItem> items) {
        reported.clear();
        reported.addAll(items);
    }

    public synchronized Bundle buildBundle(Context context, ItemSetHolder holder) {
        ArrayList<String> names = new ArrayList<>();
        for (TrackedItem item : holder.items) {
            names.add(item.name);
        }
        Bundle bundle = new Bundle();
        bundle.putString("package", context.getPackageName());
        bundle.putStringArrayList("items", names);
        bundle.putInt("reported", reported.size());
        return bundle;
    }
}
