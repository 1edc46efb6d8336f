// Stand-in for the mobile ads SDK's ad size helper (play-services-ads is not served): the size parcel of the sizes a response names.
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import com.google.android.gms.internal.ads.zzua;
import java.util.List;

public final class AdSizeFactory {
    public static zzua create(Context context, Object size) {
        return new zzua(String.valueOf(size));
    }

    public static zzua fromSizes(Context context, List<?> sizes) {
        return new zzua(TextUtils.join("|", sizes));
    }

    public static zzua createAdSize(Context context, List<?> sizes) {
        return fromSizes(context, sizes);
    }

    public static Object describe(zzua size) {
        return size.c;
    }

    public static Object fromAdSize(zzua size) {
        return size.c;
    }
}
