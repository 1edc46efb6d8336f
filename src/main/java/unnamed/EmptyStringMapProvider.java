/*
 * String map source that ignores the context and the requested keys. It returns an already
 * completed future holding an empty, immutable map.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class EmptyStringMapProvider implements StringMapSource {
    @Override
    public final ListenableFuture<Map<String, String>> fetch(Context context, Set<String> keys) {
        return Futures.immediateFuture(Collections.emptyMap());
    }
}
