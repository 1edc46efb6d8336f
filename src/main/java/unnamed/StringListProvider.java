/*
 * Stateless singleton provider that returns the string list from ConfigKeys.getStringList, failing
 * with Guava's checkNotNull if that list is null.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.List;

public final class StringListProvider implements ProviderFactory {
    public static final StringListProvider INSTANCE = new StringListProvider();

    @Override
    public final Object get() {
        List<String> stringList = ConfigKeys.getStringList();
        // A null list throws a NullPointerException carrying this message, rather than being
        // returned.
        Preconditions.checkNotNull(stringList, "Cannot return null from a non-@Nullable @Provides method");
        return stringList;
    }

    public static StringListProvider getInstance() {
        return INSTANCE;
    }
}
