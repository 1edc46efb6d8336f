/*
 * Broadcast receiver that passes each received context and intent, together with its stored
 * AlarmSource, to AlarmSource.handleReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ForwardingReceiver extends BroadcastReceiver
{
	public final AlarmSource delegate;

	public ForwardingReceiver(AlarmSource forwardingParam)
	{
		delegate = forwardingParam;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		AlarmSource.handleReceive(delegate, context, intent);
	}
}
