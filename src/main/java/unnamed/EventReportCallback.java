/*
 * Extends IInterface, so implementations can be passed as binder interfaces; one method reports
 * events and the other errors.
 */
package unnamed;

import android.os.IInterface;

/**
 * Callback with an event path that takes an action and params, and an error path that takes a
 * single message.
 */
public interface EventReportCallback extends IInterface {
    void reportEvent(String action, String params);

    void reportError(String error);
}
