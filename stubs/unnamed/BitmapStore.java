// Stand-in for the mobile ads SDK's store of ad images (play-services-ads is not served); no ad is ever filled, so it holds none.
package unnamed;

import android.graphics.Bitmap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BitmapStore {
    final Map<String, Bitmap> bitmaps = new ConcurrentHashMap<>();

    public Bitmap getBitmap(String key) {
        return key == null ? null : bitmaps.get(key);
    }
}
