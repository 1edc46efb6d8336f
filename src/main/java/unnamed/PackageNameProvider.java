/*
 * Provider that yields the application package name, reading it from the supplied Context provider
 * on every get call rather than caching it.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Preconditions;

public final class PackageNameProvider implements ProviderFactory {
    public final ValueProvider<Context> contextProvider;

    public PackageNameProvider(ValueProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PackageNameProvider create(ValueProvider<Context> contextProvider) {
        return new PackageNameProvider(contextProvider);
    }

    @Override
    public final Object get() {
        String packageName = this.contextProvider.get().getPackageName();
        // Guava's checkNotNull throws NullPointerException with this message if the Context
        // reports a null package name.
        Preconditions.checkNotNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }
}
