package unnamed;

import android.os.Bundle;

public final class SignalsFactory implements Factory {
    public final Provider2<DefaultTaskGraph> graphProvider;
    public final Provider2<SignalsSink<Bundle>> signalsProvider;

    public SignalsFactory(Provider2<DefaultTaskGraph> provider, Provider2<SignalsSink<Bundle>> provider2) {
        this.graphProvider = provider;
        this.signalsProvider = provider2;
    }

    public static SignalsFactory create(Provider2<DefaultTaskGraph> provider, Provider2<SignalsSink<Bundle>> provider2) {
        return new SignalsFactory(provider, provider2);
    }

    @Override
    public final Object get() {
        TaskGraph graph = this.graphProvider.get();
        SignalsSink<Bundle> signals = this.signalsProvider.get();
        // Starts a SIGNALS task whose input is the signals collected into a new empty Bundle.
        GraphTask task = graph.begin(TaskName.SIGNALS).withInput(signals.collect(new Bundle())).build();
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        // The built task must also be a FutureHolder, or this cast throws ClassCastException.
        return (FutureHolder) task;
    }
}
