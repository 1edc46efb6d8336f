package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ContextBundleFactory implements InstanceFactory {
  public final Provider2<Context> context;
  public final Provider2<FutureHolder<Bundle>> bundleProvider;
  public final Provider2<GuardedCounters> countersProvider;
  public final Provider2<DatabaseTaskRunner> taskRunnerProvider;

  public ContextBundleFactory(
      Provider2<Context> context,
      Provider2<FutureHolder<Bundle>> bundleProvider,
      Provider2<GuardedCounters> countersProvider,
      Provider2<DatabaseTaskRunner> taskRunnerProvider) {
    
    this.context = context;
    this.bundleProvider = bundleProvider;
    this.countersProvider = countersProvider;
    this.taskRunnerProvider = taskRunnerProvider;
  }

  @Override
  public final Object get() {
    return new AdModule(context.get(), bundleProvider.get(), countersProvider.get(), taskRunnerProvider.get());
  }

  public static ContextBundleFactory create(
      Provider2<Context> context,
      Provider2<FutureHolder<Bundle>> bundleProvider,
      Provider2<GuardedCounters> countersProvider,
      Provider2<DatabaseTaskRunner> taskRunnerProvider) {
    
    return new ContextBundleFactory(context, bundleProvider, countersProvider, taskRunnerProvider);
  }
}
