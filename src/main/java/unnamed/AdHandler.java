/*
 * Handler that reports failures: anything thrown from dispatchInternal goes to the crash reporter
 * and is rethrown, while exceptions from handleMessage are reported to the network client and
 * swallowed.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

/**
 * Handler that reports exceptions thrown while handling messages.
 */
public final class AdHandler extends HandlerBase {

  public AdHandler(Looper looper) {
    super(looper);
  }

  @Override
  public final void dispatchInternal(Message msg) {
    try {
      super.dispatchInternal(msg);
    } catch (Throwable e) {
      AppComponents.initialize();
      CrashReporter.report(AppComponents.getNetworkClient().getApplicationContext(), e);
      // Rethrown so the failure still reaches the looper.
      throw e;
    }
  }

  @Override
  public final void handleMessage(Message msg) {
    try {
      super.handleMessage(msg);
    } catch (Exception e) {
      AppComponents.getNetworkClient().reportException(e, "AdMobHandler.handleMessage");
    }
  }
}
