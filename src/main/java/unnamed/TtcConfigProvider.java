/*
 * Singleton provider. Each get call returns a new TaskLabel built from "ttc" and the SIGNALS and
 * RENDERER stages.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class TtcConfigProvider
implements ProviderFactory {
    public static final TtcConfigProvider INSTANCE = new TtcConfigProvider();

    public static TtcConfigProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        TaskLabel config = new TaskLabel("ttc", PipelineStage.SIGNALS, PipelineStage.RENDERER);
        // The label was just constructed, so this check cannot fail.
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
