/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a safe-parcel. It reads the object header
 * to find the end position, loops over the field headers and picks each field by its id. Finally
 * it checks that reading stopped exactly at that end.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class ExtensionParcelableCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Fields missing from the parcel keep these defaults: a null bundle, a type of zero and a
		// version of zero.
		Bundle bundle = null;
		int type = 0;
		int versionCode = 0;
		// Fields may come in any order. Ids 1, 2 and 3 fill the version, type and bundle, and any
		// other id is skipped.
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header))
			{
				case 1:
					versionCode = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					type = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					bundle = SafeParcelReader.createBundle(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
				}
			
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new GoogleSignInOptionsExtensionParcelable(versionCode, type, bundle);
	}
	
	@Override
	public final Object[] newArray(int size)
	{
		return new GoogleSignInOptionsExtensionParcelable[size];
	}
}
