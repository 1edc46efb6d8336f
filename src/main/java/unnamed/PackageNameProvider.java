package unnamed;

import android.content.Context;

public final class PackageNameProvider implements Factory {
    public final Provider<Context> contextProvider;

    public PackageNameProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PackageNameProvider create(Provider<Context> contextProvider) {
        return new PackageNameProvider(contextProvider);
    }

    @Override
    public final Object get() {
        String packageName = this.contextProvider.get().getPackageName();
        Preconditions.checkNotNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }
}
