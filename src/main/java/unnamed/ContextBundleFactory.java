/*
 * Provider factory that builds an AdModule from four injected providers. create is a static
 * shortcut for the constructor, and each get call assembles a fresh module.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import com.google.common.util.concurrent.ListenableFuture;

public final class ContextBundleFactory implements ProviderFactory {
  public final ValueProvider<Context> context;
  public final ValueProvider<ListenableFuture<Bundle>> bundleProvider;
  public final ValueProvider<GuardedCounters> countersProvider;
  public final ValueProvider<DatabaseTaskRunner> taskRunnerProvider;

  public ContextBundleFactory(
      ValueProvider<Context> context,
      ValueProvider<ListenableFuture<Bundle>> bundleProvider,
      ValueProvider<GuardedCounters> countersProvider,
      ValueProvider<DatabaseTaskRunner> taskRunnerProvider) {
    
    this.context = context;
    this.bundleProvider = bundleProvider;
    this.countersProvider = countersProvider;
    this.taskRunnerProvider = taskRunnerProvider;
  }

  @Override
  public final Object get() {
    // Every call queries all four providers anew and builds a new AdModule, so nothing is cached
    // here; the Bundle future is passed on unresolved.
    return new AdModule(context.get(), bundleProvider.get(), countersProvider.get(), taskRunnerProvider.get());
  }

  /**
   * Works like the constructor: the providers are stored but not called, so nothing is built until
   * get.
   */
  public static ContextBundleFactory create(
      ValueProvider<Context> context,
      ValueProvider<ListenableFuture<Bundle>> bundleProvider,
      ValueProvider<GuardedCounters> countersProvider,
      ValueProvider<DatabaseTaskRunner> taskRunnerProvider) {
    
    return new ContextBundleFactory(context, bundleProvider, countersProvider, taskRunnerProvider);
  }
}
