// Stand-in for the mobile ads SDK's string map source interface (play-services-ads is not served).
package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Map;
import java.util.Set;

public interface StringMapSource {
    ListenableFuture<Map<String, String>> fetch(Context context, Set<String> keys);
}
