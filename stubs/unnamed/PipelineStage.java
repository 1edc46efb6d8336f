// Stand-in for the mobile ads SDK's request pipeline stages (play-services-ads is not served).
package unnamed;

public enum PipelineStage {
    SIGNALS, RENDERER
}
