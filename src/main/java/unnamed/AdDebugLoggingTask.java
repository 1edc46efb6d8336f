package unnamed;

import android.content.Context;

import java.io.IOException;

/** Task for being aware of if ad debug logging should be turned on. */
public final class AdDebugLoggingTask extends BackgroundTask {
  public AdDebugLoggingTask(Context context) {
    this.context = context;
  }

  public Context context;

  /** Enables debug logging for ads depending on current advertising ID. */
  @Override
  public final void execute() {
    boolean isAdIdFake;
    try {
      isAdIdFake = AppInfoClient.isAdIdFakeForDebugLogging(context);
    } catch (IOException | IllegalStateException | AdIdLookupException | AdIdServiceException e) {
      AdLog.error("Fail to get isAdIdFakeForDebugLogging", e);
      // Any lookup failure falls back to false, so debug logging is switched off rather than left
      // as it was.
      isAdIdFake = false;
    }
    AdDebugLogging.setEnabled(isAdIdFake);
    AdLog.debug(
        new StringBuilder(43)
            .append("Update ad debug logging enablement as ")
            .append(isAdIdFake)
            .toString());
  }
}
