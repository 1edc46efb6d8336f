// Stand-in for the mobile ads SDK's pipeline stage listener (play-services-ads is not served).
package unnamed;

public interface TaskListener {
    void onStart(PipelineStage stage, String name);

    void onSuccess(PipelineStage stage, String name);

    void onFailure(PipelineStage stage, String name, Throwable t);

    void onCancel(PipelineStage stage, String name);
}
