// Stand-in for the mobile ads SDK's handler base (play-services-ads is not served): message dispatch goes through an overridable hook.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class HandlerBase extends Handler {
    public HandlerBase(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        dispatchInternal(msg);
    }

    public void dispatchInternal(Message msg) {
        super.dispatchMessage(msg);
    }
}
