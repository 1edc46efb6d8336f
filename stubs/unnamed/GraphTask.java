// Stand-in for a task of the mobile ads SDK's task graph (play-services-ads is not served).
package unnamed;

public final class GraphTask extends SettableListenableFuture<Object> {
    public final PipelineStage stage;

    GraphTask(PipelineStage stage) {
        this.stage = stage;
    }
}
