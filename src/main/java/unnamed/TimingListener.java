/*
 * Listens to pipeline task events and writes elapsed times into the holder's extras map. onStart
 * stamps the clock per task; success or failure stores "task.<name>" as "s." or "f." plus the
 * elapsed value and, when the task ends a label, "label.<label>" timed from that label's start
 * task.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link TaskListener} which records the time taken to
 * complete certain tasks along with {@link ExtrasHolder}.
 */
public final class TimingListener implements TaskListener {
  public final ExtrasHolder extras;
  /**
   * A later onStart for the same task overwrites the earlier stamp.
   */
  public final Map<PipelineStage, Long> startTimes;
  /**
   * Keyed by each label's end task, so labels sharing an end task keep only the last one iterated.
   */
  public final Map<PipelineStage, TaskLabel> labelsByTask;
  public final Clock clock;

  public TimingListener(ExtrasHolder extras, Set<TaskLabel> labels, Clock clock) {
    this.extras = extras;
    startTimes = new HashMap<>();
    labelsByTask = new HashMap<>();
    for (TaskLabel label : labels) {
      labelsByTask.put(TaskLabel.getEndTask(label), label);
    }
    this.clock = clock;
  }

  @Override
  public final void onStart(PipelineStage task, String taskName) {
    startTimes.put(task, clock.now());
  }

  @Override
  public final void onSuccess(PipelineStage task, String taskName) {
    // Unstarted tasks record nothing; a start at 100 and success at 250 stores "s.150".
    if (startTimes.containsKey(task)) {
      long time = clock.now() - startTimes.get(task);
      extras.getExtras().put("task." + taskName, "s." + Long.toString(time));
    }
    if (labelsByTask.containsKey(task)) {
      recordLabel(task, true);
    }
  }

  @Override
  public final void onFailure(PipelineStage task, String taskName, Throwable e) {
    if (startTimes.containsKey(task)) {
      long time = clock.now() - startTimes.get(task);
      extras.getExtras().put("task." + taskName, "f." + Long.toString(time));
    }
    if (labelsByTask.containsKey(task)) {
      recordLabel(task, false);
    }
  }

  @Override
  public final void onCancel(PipelineStage task, String taskName) {
  }

  public final void recordLabel(PipelineStage task, boolean succeeded) {
    PipelineStage startTask = TaskLabel.getStartTask(labelsByTask.get(task));
    String prefix = succeeded ? "s." : "f.";
    // With no stamp for the label's start task, nothing is recorded.
    if (startTimes.containsKey(startTask)) {
      long time = clock.now() - startTimes.get(startTask);
      extras.getExtras().put("label." + TaskLabel.getLabel(labelsByTask.get(task)),
          prefix + Long.toString(time));
    }
  }
}
