package unnamed;

import android.os.Bundle;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalsFactory implements ProviderFactory {
    public final ValueProvider<DefaultTaskGraph> graphProvider;
    public final ValueProvider<SignalsSink<Bundle>> signalsProvider;

    public SignalsFactory(ValueProvider<DefaultTaskGraph> provider, ValueProvider<SignalsSink<Bundle>> provider2) {
        this.graphProvider = provider;
        this.signalsProvider = provider2;
    }

    public static SignalsFactory create(ValueProvider<DefaultTaskGraph> provider, ValueProvider<SignalsSink<Bundle>> provider2) {
        return new SignalsFactory(provider, provider2);
    }

    @Override
    public final Object get() {
        TaskGraph graph = this.graphProvider.get();
        SignalsSink<Bundle> signals = this.signalsProvider.get();
        // Starts a SIGNALS task whose input is the signals collected into a new empty Bundle.
        GraphTask task = graph.begin(PipelineStage.SIGNALS).withInput(signals.collect(new Bundle())).build();
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        // The built task must also be a ListenableFuture, or this cast throws ClassCastException.
        return (ListenableFuture) task;
    }
}
