/*
 * Rebuilds a GoogleSignInAccount from a parcel in the safe-parcel layout. It reads the object
 * header for the end position, then reads each field header and dispatches on ids 1 to 12. These
 * ids hold an int, several strings, a Uri, a long and a list of Scope objects. Fields not present
 * stay null or 0, unknown ids are skipped, and the values reach the constructor in id order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		// end is an absolute parcel position that bounds the loop to this object's fields.
		final var end = SafeParcelReader.validateObjectHeader(parcel);
		var intField1 = 0;
		String stringField2 = null;
		String stringField3 = null;
		String stringField4 = null;
		String stringField5 = null;
		Uri uri = null;
		String stringField7 = null;
		String stringField9 = null;
		ArrayList scopes = null;
		String stringField11 = null;
		String stringField12 = null;
		long longField8 = 0;
		while (parcel.dataPosition() < end) {
			final var fieldDescriptor = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(fieldDescriptor)) {
				case 1:{
					intField1 = SafeParcelReader.readInt(parcel, fieldDescriptor);
					break;
				}
				case 2:{
					stringField2 = SafeParcelReader.createString(parcel, fieldDescriptor);
					break;
				}
				case 3:{
					stringField3 = SafeParcelReader.createString(parcel, fieldDescriptor);
					break;
				}
				case 4:{
					stringField4 = SafeParcelReader.createString(parcel, fieldDescriptor);
					break;
				}
				case 5:{
					stringField5 = SafeParcelReader.createString(parcel, fieldDescriptor);
					break;
				}
				case 6:{
					// A nested Uri is rebuilt through Uri.CREATOR, so it must have been written as
					// a Parcelable.
					uri = SafeParcelReader.createParcelable(parcel, fieldDescriptor, Uri.CREATOR);
					break;
				}
				case 7:{
					stringField7 = SafeParcelReader.createString(parcel, fieldDescriptor);
					break;
				}
				case 8:{
					longField8 = SafeParcelReader.readLong(parcel, fieldDescriptor);
					break;
				}
				case 9:{
					stringField9 = SafeParcelReader.createString(parcel, fieldDescriptor);
					break;
				}
				case 10:{
					// The scope list is rebuilt element by element with Scope.CREATOR.
					scopes = SafeParcelReader.createTypedList(parcel, fieldDescriptor, Scope.CREATOR);
					break;
				}
				case 11:{
					stringField11 = SafeParcelReader.createString(parcel, fieldDescriptor);
					break;
				}
				case 12:{
					stringField12 = SafeParcelReader.createString(parcel, fieldDescriptor);
					break;
				}
				default:{
					// Skipping by the header's size keeps the reader aligned with the next field
					// header.
					SafeParcelReader.skipUnknownField(parcel, fieldDescriptor);
					break;
				}
			}
		}
		// Runs after the loop so the final position is checked against the object's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
	}

	@Override
	public Object[] newArray(int size) {
		return new GoogleSignInAccount[size];
	}
}
