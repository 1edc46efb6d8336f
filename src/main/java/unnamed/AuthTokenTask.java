package unnamed;

import android.text.TextUtils;

/**
 * Completes the callback with a non-empty token, or with an exception when there is none.
 */
public final class AuthTokenTask implements Runnable {
  public final SettableListenableFuture callback;

  public AuthTokenTask(TimedReporter reporter, SettableListenableFuture callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {

    String token = AppComponents.getNetworkClient().getSessionManager().getSession().getToken();
    if (!TextUtils.isEmpty(token)) {
      callback.set(token);
    } else {
      callback.setException(new Exception());
    }
  }
}
