/*
 * Broadcast receiver that, on each broadcast, first calls BroadcastHooks.beforeReceive and then
 * passes its context to ReceiverContext.update; neither the intent nor the owner passed to a
 * constructor is used.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
	public ActionReceiver(AdUtil owner, ActionReceiverMarker ignoredMarker) {
		this(owner);
	}

	public ActionReceiver(AdUtil owner) {
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastHooks.beforeReceive();
		ReceiverContext.update(context);
	}
}
