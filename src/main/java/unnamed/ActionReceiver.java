package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
	public ActionReceiver(AnalyticsHelper owner, ActionReceiverMarker ignoredMarker) {
		this(owner);
	}

	public ActionReceiver(AnalyticsHelper owner) {
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		BroadcastHooks.beforeReceive();
		ReceiverContext.update(context);
	}
}
