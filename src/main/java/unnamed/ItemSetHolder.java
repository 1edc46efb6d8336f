/*
 * Keeps a replaceable set of tracked items and hands it to the manager on state changes and when a
 * bundle is built. The callbacks that touch the set are synchronized on this holder.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;

public final class ItemSetHolder implements ItemSetConsumer, StateListener {
    public final Context context;
    public final ItemSetManager manager;
    public final HashSet<TrackedItem> items = new HashSet();

    public ItemSetHolder(Context context, ItemSetManager manager) {
        this.context = context;
        this.manager = manager;
    }

    @Override
    public final synchronized void onStateChanged(int state) {
        // Every state except 3 pushes the current items to the manager.
        if (state != 3) {
            this.manager.update(this.items);
        }
    }

    @Override
    public final synchronized void replaceItems(HashSet<TrackedItem> items) {
        // Copies the elements into the existing set instead of keeping the caller's set, so later
        // changes to the argument don't show up here.
        this.items.clear();
        this.items.addAll(items);
    }

    public final Bundle getBundle() {
        return this.manager.buildBundle(this.context, this);
    }
}
