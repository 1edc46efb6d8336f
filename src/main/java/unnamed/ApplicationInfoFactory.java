/*
 * Returns the ApplicationInfo of the Context supplied by a ValueProvider. The Context is fetched
 * again on every get() call. A null ApplicationInfo is rejected with Guava's checkNotNull, which
 * throws a NullPointerException. create() is a static shorthand for the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import com.google.common.base.Preconditions;

/**
 * A {@link ProviderFactory} of {@link ApplicationInfo}.
 */
public final class ApplicationInfoFactory implements ProviderFactory {
  public final ValueProvider<Context> applicationProvider;

  public ApplicationInfoFactory(ValueProvider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    ApplicationInfo applicationInfo = applicationProvider.get().getApplicationInfo();
    Preconditions.checkNotNull(applicationInfo, "Cannot return null from a non-@Nullable @Provides method");
    return applicationInfo;
  }

  public static ApplicationInfoFactory create(ValueProvider<Context> applicationProvider) {
    return new ApplicationInfoFactory(applicationProvider);
  }
}
