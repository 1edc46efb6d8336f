/*
 * Receives binder transactions under the sign-in callbacks interface descriptor and sends codes
 * 101, 102 and 103 to the abstract sign-in, sign-out and revoke-access handlers.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbackStub extends InterfaceBinder implements SignInCallback {

	public SignInCallbackStub() {
		super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		switch (code) {
			case 101:
				// Reads the account before the status, so the sender must write them to the parcel
				// in that order.
				onSignInResult(SafeParcelReader.readTypedObject(data, GoogleSignInAccount.CREATOR), SafeParcelReader.readTypedObject(data, Status.CREATOR));
				reply.writeNoException();
				return true;
			case 102:
				onSignOutResult(SafeParcelReader.readTypedObject(data, Status.CREATOR));
				reply.writeNoException();
				return true;
			case 103:
				onRevokeAccessResult(SafeParcelReader.readTypedObject(data, Status.CREATOR));
				// Each known code writes a reply and reports the call as handled.
				reply.writeNoException();
				return true;
			default:
				// Returning false for other codes leaves them unhandled.
				return false;
		}
	}
}
