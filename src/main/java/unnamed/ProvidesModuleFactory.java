/*
 * Provider that builds package info on every get call from a context and an application info, each
 * fetched from its own provider at that moment; nothing is cached here.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ProvidesModuleFactory implements ProviderFactory {
    
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<ApplicationInfo> applicationInfoProvider;
    
    public ProvidesModuleFactory(ValueProvider<Context> contextProvider, ValueProvider<ApplicationInfo> applicationInfoProvider) {
        this.contextProvider = contextProvider;
        this.applicationInfoProvider = applicationInfoProvider;
    }
    
    @Override
    public final Object get() {
        return PackageInfoUtil.getPackageInfo(this.contextProvider.get(), this.applicationInfoProvider.get());
    }
    
    /**
     * Equivalent to calling the constructor with the same two providers.
     */
    public static ProvidesModuleFactory create(ValueProvider<Context> contextProvider, ValueProvider<ApplicationInfo> applicationInfoProvider) {
        return new ProvidesModuleFactory(contextProvider, applicationInfoProvider);
    }
}
