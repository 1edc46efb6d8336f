package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Nothing is cached. Each get() queries both providers again and builds a new result from their
 * current values.
 */
public final class ProvidesModuleFactory implements Factory2 {
    
    public final Provider2<Context> contextProvider;
    public final Provider2<ApplicationInfo> applicationInfoProvider;
    
    public ProvidesModuleFactory(Provider2<Context> contextProvider, Provider2<ApplicationInfo> applicationInfoProvider) {
        this.contextProvider = contextProvider;
        this.applicationInfoProvider = applicationInfoProvider;
    }
    
    @Override
    public final Object get() {
        // The context and application info are fetched in that order on every call.
        return PackageInfoUtil.getPackageInfo(this.contextProvider.get(), this.applicationInfoProvider.get());
    }
    
    public static ProvidesModuleFactory create(Provider2<Context> contextProvider, Provider2<ApplicationInfo> applicationInfoProvider) {
        return new ProvidesModuleFactory(contextProvider, applicationInfoProvider);
    }
}
