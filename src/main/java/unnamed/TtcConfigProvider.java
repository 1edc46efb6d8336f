package unnamed;

public final class TtcConfigProvider
implements InstanceFactory {
    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final TtcConfigProvider INSTANCE = new TtcConfigProvider();

    public static TtcConfigProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        // Each call returns a new "ttc" config that spans from SIGNALS to RENDERER.
        StageTimingConfig config = new StageTimingConfig("ttc", PipelineStage.SIGNALS, PipelineStage.RENDERER);
        NullChecks.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
