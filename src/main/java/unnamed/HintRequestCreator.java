package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

public final class HintRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int i;
    boolean z;
    boolean z2;
    String[] strArr;
    int i2;
    int b = SafeParcelReader.b(in);
    String str = null;
    String str2 = null;
    String[] strArr2 = null;
    CredentialPickerConfig credentialPickerConfig = null;
    boolean z3 = false;
    boolean z4 = false;
    boolean z5 = false;
    int i3 = 0;
    while (in.dataPosition() < b) {
        int a = SafeParcelReader.a(in);
        switch (SafeParcelReader.a(a)) {
            case 1:
                credentialPickerConfig = SafeParcelReader.a(in, a, CredentialPickerConfig.CREATOR);
                i = i3;
                z = z5;
                z2 = z4;
                strArr = strArr2;
                break;
            case 2:
                z2 = SafeParcelReader.s(in, a);
                i = i3;
                z = z5;
                strArr = strArr2;
                break;
            case 3:
                z = SafeParcelReader.s(in, a);
                i = i3;
                z2 = z4;
                strArr = strArr2;
                break;
            case 4:
                strArr = SafeParcelReader.p(in, a);
                i = i3;
                z = z5;
                z2 = z4;
                break;
            case 5:
                z3 = SafeParcelReader.s(in, a);
                i = i3;
                z = z5;
                z2 = z4;
                strArr = strArr2;
                break;
            case 6:
                str2 = SafeParcelReader.o(in, a);
                i = i3;
                z = z5;
                z2 = z4;
                strArr = strArr2;
                break;
            case 7:
                str = SafeParcelReader.o(in, a);
                i = i3;
                z = z5;
                z2 = z4;
                strArr = strArr2;
                break;
            case 1000:
                i2 = SafeParcelReader.z(in, a);
                i = i2;
                z = z5;
                z2 = z4;
                strArr = strArr2;
                break;
            default:
                SafeParcelReader.E(in, a);
                i = i3;
                z = z5;
                z2 = z4;
                strArr = strArr2;
                break;
        }
        i2 = i;
        z4 = z2;
        strArr2 = strArr;
        z5 = z;
        i3 = i2;
    }
    SafeParcelReader.r(in, b);
    return new HintRequest(i3, credentialPickerConfig, z4, z5, strArr2, z3, str2, str);
  }

  @Override
  public final Object[] newArray(int size) {
    return new HintRequest[size];
  }
}
