/*
 * Provides a signals task. On each get call, it reads a task graph and a signals sink from their
 * providers, has the sink fill a new Bundle, and builds a SIGNALS-stage task with that Bundle as
 * input. The two providers are queried again on every call rather than cached.
 */
package unnamed;

import android.os.Bundle;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalsFactory implements ProviderFactory {
    public final ValueProvider<DefaultTaskGraph> graphProvider;
    public final ValueProvider<SignalsSink<Bundle>> signalsProvider;

    public SignalsFactory(ValueProvider<DefaultTaskGraph> graphProvider, ValueProvider<SignalsSink<Bundle>> signalsProvider) {
        this.graphProvider = graphProvider;
        this.signalsProvider = signalsProvider;
    }

    public static SignalsFactory create(ValueProvider<DefaultTaskGraph> graphProvider, ValueProvider<SignalsSink<Bundle>> signalsProvider) {
        return new SignalsFactory(graphProvider, signalsProvider);
    }

    @Override
    public final Object get() {
        TaskGraph graph = this.graphProvider.get();
        SignalsSink<Bundle> signals = this.signalsProvider.get();
        GraphTask task = graph.begin(PipelineStage.SIGNALS).withInput(signals.collect(new Bundle())).build();
        // A null task fails here with a NullPointerException carrying this message, instead of
        // being returned.
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        // The built task must also be a ListenableFuture, or this cast throws ClassCastException.
        return (ListenableFuture) task;
    }
}
