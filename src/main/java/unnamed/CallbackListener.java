/*
 * Binder interface with two no-argument callbacks, one for success and one for failure.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackListener extends IInterface {
    void onSuccess();

    void onFailure();
}
