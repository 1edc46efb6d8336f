// Stands in for the owner of a ForwardingReceiver: the broadcasts it receives are handed on to it.
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class AlarmSource {
    public abstract void onReceive(Context context, Intent intent);

    public static void handleReceive(AlarmSource source, Context context, Intent intent) {
        source.onReceive(context, intent);
    }
}
