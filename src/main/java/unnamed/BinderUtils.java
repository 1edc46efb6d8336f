/*
 * Runs a binder call and, only if it throws SecurityException, retries it once with the caller's
 * binder identity cleared.
 */
package unnamed;

import android.os.Binder;

public final class BinderUtils {
    public static <V> V callWithCleanIdentity(BinderCall<V> call) {
        try {
            return call.execute();
        } catch (SecurityException e) {
            // The cleared identity token is restored in finally, so the process identity never
            // leaks past the retry even if it throws; a second SecurityException reaches the
            // caller.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return call.execute();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }
}
