/*
 * Times the renderer stage while the timing flag is on. onStart stores the clock's elapsed
 * realtime in the counters, and onSuccess or onFailure store the time elapsed since then as the
 * total.
 */
package unnamed;

/** RendererTimingListener records renderer timing. */
public final class RendererTimingListener implements TaskListener {
  
  public final GuardedCounters timer;

  public RendererTimingListener(GuardedCounters timer) {
    this.timer = timer;
  }

  @Override
  public final void onStart(PipelineStage stage, String name) {
    if (!ConfigManager.getFlags().get(ConfigKeys.RENDERER_TIMING_ENABLED)) return;
    if (PipelineStage.RENDERER == stage) {
      // The start point is stored through setEndTime and read back later through getEndTime.
      timer.setEndTime(AppComponents.getClock().elapsedRealtime());
    }
  }

  @Override
  public final void onSuccess(PipelineStage stage, String name) {
    if (!ConfigManager.getFlags().get(ConfigKeys.RENDERER_TIMING_ENABLED)) return;
    // A stored value of zero means onStart recorded nothing, so no total is set. For example, a
    // start at 1000 and a success at 1250 give a total of 250 ms.
    if (PipelineStage.RENDERER == stage && timer.getEndTime() != 0) {
      timer.setTotal(AppComponents.getClock().elapsedRealtime() - timer.getEndTime());
    }
  }

  @Override
  public final void onCancel(PipelineStage stage, String name) {
    // do nothing
  }

  @Override
  public final void onFailure(PipelineStage stage, String name, Throwable t) {
    if (!ConfigManager.getFlags().get(ConfigKeys.RENDERER_TIMING_ENABLED)) return;
    if (PipelineStage.RENDERER == stage && timer.getEndTime() != 0) {
      timer.setTotal(AppComponents.getClock().elapsedRealtime() - timer.getEndTime());
    }
  }
}
