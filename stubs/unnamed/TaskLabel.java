// Stand-in for the mobile ads SDK's timed span between two pipeline stages (play-services-ads is not served).
package unnamed;

public final class TaskLabel {
    public final String label;
    public final PipelineStage startTask;
    public final PipelineStage endTask;

    public TaskLabel(String label, PipelineStage startTask, PipelineStage endTask) {
        this.label = label;
        this.startTask = startTask;
        this.endTask = endTask;
    }

    public static PipelineStage getStartTask(TaskLabel label) { return label.startTask; }

    public static PipelineStage getEndTask(TaskLabel label) { return label.endTask; }

    public static String getLabel(TaskLabel label) { return label.label; }
}
