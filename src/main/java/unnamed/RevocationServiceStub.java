/*
 * Binder stub for a revocation service interface: transaction code 1 calls onSuccess, code 2 calls
 * onFailure, and any other code returns false, meaning the transaction was not handled.
 */
package unnamed;

import android.os.Parcel;

public abstract class RevocationServiceStub extends InterfaceBinder implements CallbackListener {
  public RevocationServiceStub() {
    super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
        onSuccess();
        return true;
      case 2:
        onFailure();
        return true;
      default:
        return false;
    }
  }
}
