/*
 * Supplies a ContextExecutorService built from a context, a zzaxl instance, a ConfigProvider and
 * an Executor, each pulled from its own provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;

import java.util.concurrent.Executor;

public final class ContextExecutorFactory implements ProviderFactory {
  public final ValueProvider<Context> contextProvider;

  public final ValueProvider<zzaxl> adsProvider;

  public final ValueProvider<ConfigProvider> configProvider;

  public final ValueProvider<Executor> executorProvider;

  public ContextExecutorFactory(
      ValueProvider<Context> contextProvider,
      ValueProvider<zzaxl> adsProvider,
      ValueProvider<ConfigProvider> configProvider,
      ValueProvider<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.adsProvider = adsProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Providers are read on every call, so each get() returns a new service built from their
    // current values.
    return new ContextExecutorService(
        contextProvider.get(), adsProvider.get(), configProvider.get(), executorProvider.get());
  }
}
