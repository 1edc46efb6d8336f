package unnamed;

import java.util.List;

public final class StringListProvider implements kz2 {
    /**
     * One shared, stateless instance.
     */
    public static final StringListProvider INSTANCE = new StringListProvider();

    @Override
    public final Object get() {
        List<String> stringList = ConfigKeys.getStringList();
        // The message states the rule: this provider must never yield null.
        qz2.a(stringList, "Cannot return null from a non-@Nullable @Provides method");
        return (List) stringList;
    }

    public static StringListProvider getInstance() {
        return INSTANCE;
    }
}
