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
		int i = SafeParcelReader.validateObjectHeader(parcel);
		Bundle bundle = null;
		int j = 0;
		int k = 0;
		while (parcel.dataPosition() < i)
		{
			int l = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(l))
			{
				case 1:
					k = SafeParcelReader.readInt(parcel, l);
					break;
				case 2:
					j = SafeParcelReader.readInt(parcel, l);
					break;
				case 3:
					bundle = SafeParcelReader.createBundle(parcel, l);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, l);
				}
			
		}
		SafeParcelReader.ensureAtEnd(parcel, i);
		return new GoogleSignInOptionsExtensionParcelable(k, j, bundle);
	}
	
	@Override
	public final Object[] newArray(int paramInt)
	{
		return new GoogleSignInOptionsExtensionParcelable[paramInt];
	}
}
